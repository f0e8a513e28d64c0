package com.draveno.liulian.response.login;

import com.draveno.liulian.response.user.UserDataModel;

/**
 * 登录接口返回: the user's record, as the user info answer carries it
 */
public class UserInfo extends UserDataModel {
}
