/*
 * Shows the app name and the installed version name in one text view.
 */
package com.draveno.liulian.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.draveno.liulian.R;
import com.draveno.liulian.base.BaseActivity;

/**
 * 关于我们: the app's name and version
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mContext = this;
        String version = "";
        // Looks up the app's own package; if the lookup fails, the text ends in "Version " with
        // nothing after it.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 本应用总能找到
        }
        ((TextView) findViewById(R.id.tvAboutUs)).setText(getString(R.string.app_name) + "\nVersion " + version);
    }
}
