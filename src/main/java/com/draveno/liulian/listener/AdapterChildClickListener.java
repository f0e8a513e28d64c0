/*
 * Callback a list adapter uses to report a tapped row and its item.
 */
package com.draveno.liulian.listener;

import android.view.View;

/**
 * 列表子项点击
 */
public interface AdapterChildClickListener {

    void onChildClickListener(View v, Object data, int position);
}
