/*
 * User info reply: the base code and message plus the user record, which is null when the reply
 * carries none.
 */
package com.draveno.liulian.response.user;

import com.draveno.liulian.response.BaseModel;

/**
 * 用户信息接口返回
 */
public class UserDataModel extends BaseModel {

    private UserItemModel data;

    public UserItemModel getData() {
        return data;
    }
}
