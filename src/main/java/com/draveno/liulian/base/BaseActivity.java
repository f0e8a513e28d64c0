/*
 * Base activity for the app's screens, holding a Context that each subclass sets itself.
 */
package com.draveno.liulian.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
}
