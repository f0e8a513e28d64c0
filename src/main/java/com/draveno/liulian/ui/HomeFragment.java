/*
 * When the search label is tapped, reads the search box and opens RingListActivity with type 0 and
 * the trimmed keyword as activityData.
 */
package com.draveno.liulian.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.draveno.liulian.R;
import com.draveno.liulian.base.BaseFragment;
import com.draveno.liulian.utils.ToastUtil;

/**
 * 首页: keyword search, opening the ring list
 */
public class HomeFragment extends BaseFragment {

    private EditText etHomeSearch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        mContext = getActivity();
        etHomeSearch = view.findViewById(R.id.etHomeSearch);
        view.findViewById(R.id.tvHomeSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means the empty check refuses whitespace-only input.
                String keyword = etHomeSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.toast(mContext, "请输入搜索的内容");
                    return;
                }
                Bundle bundle = new Bundle();
                // Type 0 pairs with a keyword; CategoryFragment uses type 1 for a category id.
                bundle.putInt("activityType", 0);
                bundle.putString("activityData", keyword);
                startActivity(RingListActivity.class, bundle);
            }
        });
        return view;
    }
}
