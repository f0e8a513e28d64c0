/*
 * Shows the profile that LoginFragment cached in UserPreference, and logs out by calling
 * UserPreference.clear.
 */
package com.draveno.liulian.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.draveno.liulian.R;
import com.draveno.liulian.base.BaseActivity;
import com.draveno.liulian.utils.UserPreference;

/**
 * 用户信息: the cached profile, and logout
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        mContext = this;
        TextView tvUserInfo = findViewById(R.id.tvUserInfo);
        // Every value comes from preferences, not from the API; before a login the defaults show,
        // which are empty text and level 0.
        tvUserInfo.setText("Phone: " + UserPreference.get(mContext, "user_phone", "")
                + "\nName: " + UserPreference.get(mContext, "user_name", "")
                + "\nNick name: " + UserPreference.get(mContext, "user_nick_name", "")
                + "\nLevel: " + UserPreference.get(mContext, "user_level", 0));
        findViewById(R.id.btnUserInfoLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls clear on the same store that LoginFragment fills, then closes the screen.
                UserPreference.clear(mContext);
                finish();
            }
        });
    }
}
