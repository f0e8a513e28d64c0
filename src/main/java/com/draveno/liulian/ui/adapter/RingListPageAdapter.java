/*
 * RecyclerView adapter over a list of RingItem. Each row shows the ring name and shows the
 * tvRingCrbt mark only when that name equals the user_crbt_name cached in preferences. Taps go to
 * the AdapterChildClickListener with the item and its current adapter position.
 */
package com.draveno.liulian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.liulian.R;
import com.draveno.liulian.listener.AdapterChildClickListener;
import com.draveno.liulian.response.RingItem;
import com.draveno.liulian.utils.UserPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩铃列表: each row shows the ring's name and marks the user's current CRBT
 */
public class RingListPageAdapter extends RecyclerView.Adapter<RingListPageAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Starts empty. setData replaces the reference and may pass null, which getItemCount reads as
     * zero rows.
     */
    private List<RingItem> mData = new ArrayList<>();
    private AdapterChildClickListener mChildClickListener;

    public RingListPageAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<RingItem> data) {
        // The caller's list is kept as it is, so later changes to it show only after another
        // notify.
        mData = data;
        notifyDataSetChanged();
    }

    public void setChildClickListener(AdapterChildClickListener childClickListener) {
        mChildClickListener = childClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ring_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RingItem ringItem = mData.get(position);
        holder.tvRingName.setText(ringItem.getName());
        // The CRBT name is read on every bind, so a redraw shows the latest setting.
        String crbtName = "" + UserPreference.get(mContext, "user_crbt_name", "");
        // The match is by exact name, so every row whose name equals the CRBT name gets the mark.
        holder.tvRingCrbt.setVisibility(crbtName.equals(ringItem.getName()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mChildClickListener != null) {
                    // getAdapterPosition is read at tap time, not bind time, so inserts or
                    // removals since binding do not give a stale index; it is -1 (NO_POSITION) if
                    // the row is gone.
                    mChildClickListener.onChildClickListener(v, ringItem, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvRingName;
        final TextView tvRingCrbt;

        ViewHolder(View itemView) {
            super(itemView);
            tvRingName = itemView.findViewById(R.id.tvRingName);
            tvRingCrbt = itemView.findViewById(R.id.tvRingCrbt);
        }
    }
}
