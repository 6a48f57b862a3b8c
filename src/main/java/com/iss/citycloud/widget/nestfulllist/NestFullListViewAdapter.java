/*
 * Holds the row layout id and the data list for NestFullListView; subclasses fill each row in
 * onBind.
 */
package com.iss.citycloud.widget.nestfulllist;

import java.util.List;

/**
 * NestFullListView 的数据和子布局，onBind 填充每一条
 */
public abstract class NestFullListViewAdapter<T> {

    private final int mItemLayoutId;
    /**
     * Stored as a reference, not copied; if it is null, setAdapter shows no rows.
     */
    private final List<T> mDatas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        this.mItemLayoutId = itemLayoutId;
        this.mDatas = datas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);

    int getItemLayoutId() {
        return mItemLayoutId;
    }

    List<T> getDatas() {
        return mDatas;
    }
}
