/*
 * Base fragment holding a Context that subclasses set from getActivity(), plus a helper that opens
 * an activity with a bundle's values as its extras.
 */
package com.draveno.liulian.base;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

    protected Context mContext;

    /**
     * 打开Activity, the bundle's values become the intent's extras
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle opens the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
