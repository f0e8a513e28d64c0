/*
 * Shows the category names as a plain list. A tap opens RingListActivity with type 1 and the
 * matching category id. The ids and names come from two resource arrays read in the same order.
 */
package com.draveno.liulian.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draveno.liulian.R;
import com.draveno.liulian.base.BaseFragment;

/**
 * 分类: each category opens the ring list of its content id
 */
public class CategoryFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ListView view = (ListView) inflater.inflate(R.layout.fragment_list, null);
        mContext = getActivity();
        // Indexed by list position, so category_ids must line up with category_names and be at
        // least as long.
        final String[] ids = getResources().getStringArray(R.array.category_ids);
        view.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.category_names)));
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Bundle bundle = new Bundle();
                // Type 1 marks activityData as a category id; HomeFragment sends type 0 with a
                // keyword.
                bundle.putInt("activityType", 1);
                bundle.putString("activityData", ids[position]);
                startActivity(RingListActivity.class, bundle);
            }
        });
        return view;
    }
}
