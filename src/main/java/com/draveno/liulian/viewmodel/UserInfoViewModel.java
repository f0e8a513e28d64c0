/*
 * Holds the current UserInfo in LiveData so observers of the same owner's model see each change;
 * setUserInfo uses setValue, so it must run on the main thread.
 */
package com.draveno.liulian.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.draveno.liulian.response.login.UserInfo;

/**
 * 用户数据变化通知
 */
public class UserInfoViewModel extends ViewModel {

    private final MutableLiveData<UserInfo> mUserInfo = new MutableLiveData<>();

    public LiveData<UserInfo> getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo.setValue(userInfo);
    }
}
