/*
 * Stores user data in the private SharedPreferences file "user_preference". The Context overloads
 * open that file and pass it to the package-level get and put, which SettingPreference calls with
 * its own file. The stored type follows the Java type of the value or default.
 */
package com.draveno.liulian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息缓存
 */
public class UserPreference {

    private static final String NAME = "user_preference";

    public static Object get(Context context, String key, Object defaultValue) {
        return get(context.getSharedPreferences(NAME, Context.MODE_PRIVATE), key, defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        put(context.getSharedPreferences(NAME, Context.MODE_PRIVATE), key, value);
    }

    /**
     * 退出登录: drops every cached user key
     */
    public static void clear(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Returns the stored value typed as the default: Boolean, Integer, or else String.
     */
    static Object get(SharedPreferences sp, String key, Object defaultValue) {
        // Reading a key with a default of another type than the one it was stored with makes
        // SharedPreferences throw ClassCastException, so each key needs one type.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        // A default such as 5L is read as the String "5".
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
