/*
 * Renders search result rows: each HRApplicationInfo supplies a circular Fresco icon with a
 * placeholder, the app name and its keyword text.
 */
package com.iss.citycloud.activity.search;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.base.adapter.BaseAdapterHelper;
import com.iss.citycloud.base.adapter.QuickAdapter;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.List;

public class SearchResultAdapter extends QuickAdapter<HRApplicationInfo> {
    public SearchResultAdapter(Context context, List<HRApplicationInfo> data) {
        super(context, R.layout.item_search_result, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HRApplicationInfo item) {
        SimpleDraweeView sImg = helper.getView(R.id.iv_item_s_r);
        // A null item leaves the row's views untouched.
        if (item!=null) {
            // An image load starts only when the icon URL is non-empty; the placeholder drawable
            // shows until it finishes.
            if (!TextUtils.isEmpty(item.getIconFileUrl())) {
                FrescoBuilder.newBuilder(sImg, item.getIconFileUrl()).setPlaceholder(R.drawable.deauft_secne).isCircle().show();
            }
            helper.setText(R.id.tv_search_result_name,item.getAppName());
            helper.setText(R.id.tv_search_result_content,item.getKeyword());
        }
    }


}
