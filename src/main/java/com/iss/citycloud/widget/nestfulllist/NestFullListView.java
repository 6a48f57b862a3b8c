/*
 * Vertical LinearLayout that shows every item of a NestFullListViewAdapter as its own inflated
 * row. Each setAdapter call rebuilds from scratch: the old rows are removed, then one layout per
 * data item is inflated, filled through onBind with a new NestFullViewHolder and added in data
 * order.
 */
package com.iss.citycloud.widget.nestfulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 嵌套在列表项里的全高列表：每条数据一个子布局，全部竖直排开（不滚动、不复用）
 */
public class NestFullListView extends LinearLayout {

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setAdapter(NestFullListViewAdapter<T> adapter) {
        // Removal comes first, so a null data list leaves the view empty.
        removeAllViews();
        if (adapter.getDatas() == null) {
            return;
        }
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            // attachToRoot is false, so the row gets layout parameters from this parent while
            // addView does the attaching.
            View itemView = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
            adapter.onBind(i, adapter.getDatas().get(i), new NestFullViewHolder(itemView));
            addView(itemView);
        }
    }
}
