/*
 * User record read by Gson from snake_case fields and exposed through camelCase getters;
 * LoginFragment copies each one into preferences. A missing user_level reads as 0 and missing
 * strings read as null.
 */
package com.draveno.liulian.response.user;

/**
 * 用户信息
 */
public class UserItemModel {

    private String user_id;
    private String user_name;
    private String user_nick_name;
    private int user_level;
    private String user_icon_url;
    private String user_crbt_name;

    public String getUserId() {
        return user_id;
    }

    public String getUserName() {
        return user_name;
    }

    public String getUserNickName() {
        return user_nick_name;
    }

    public int getUserLevel() {
        return user_level;
    }

    public String getUserIconUrl() {
        return user_icon_url;
    }

    public String getUserCrbtName() {
        return user_crbt_name;
    }
}
