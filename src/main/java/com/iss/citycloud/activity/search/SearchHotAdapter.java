/*
 * Shows each hot keyword string in the grid by filling the text view of an item_search_hot row
 * with it.
 */
package com.iss.citycloud.activity.search;

import android.content.Context;

import com.iss.citycloud.R;
import com.iss.citycloud.base.adapter.BaseAdapterHelper;
import com.iss.citycloud.base.adapter.QuickAdapter;

import java.util.List;

public class SearchHotAdapter extends QuickAdapter<String>{
    public SearchHotAdapter(Context context, List<String> data) {
        super(context, R.layout.item_search_hot, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item) {
        helper.setText(R.id.item_search_hot_tv,item);
    }
}
