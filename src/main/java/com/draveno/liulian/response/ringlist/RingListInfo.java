/*
 * One page of catalogue results; list stays null if the reply has no list, which the adapter
 * counts as zero rows.
 */
package com.draveno.liulian.response.ringlist;

import com.draveno.liulian.response.RingItem;

import java.util.List;

/**
 * 彩铃列表, one page
 */
public class RingListInfo {

    private int page;
    private List<RingItem> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<RingItem> getList() {
        return list;
    }
}
