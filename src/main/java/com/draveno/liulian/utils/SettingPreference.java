/*
 * Keeps app settings in their own private SharedPreferences file, "setting_preference", and passes
 * it to UserPreference's package-level get and put, so values follow the same Boolean, Integer,
 * else String typing.
 */
package com.draveno.liulian.utils;

import android.content.Context;

/**
 * 设置缓存, in its own file, typed like UserPreference
 */
public class SettingPreference {

    private static final String NAME = "setting_preference";

    public static Object get(Context context, String key, Object defaultValue) {
        return UserPreference.get(context.getSharedPreferences(NAME, Context.MODE_PRIVATE), key, defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        UserPreference.put(context.getSharedPreferences(NAME, Context.MODE_PRIVATE), key, value);
    }
}
