/*
 * Adapter that shows each HRApplicationInfo as a round 40 dp icon together with its app name. Row
 * views are reused, and each filled row carries its info object as its tag so that click handlers
 * can read it back.
 */
package com.iss.citycloud.fragment.life;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.List;

public class LifeGridAdapter extends BaseAdapter {

    /**
     * Held by reference and not copied, so the owner refills this list and then calls
     * notifyDataSetChanged.
     */
    private List<HRApplicationInfo> list;

    public LifeGridAdapter(List<HRApplicationInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused; only when it is null is a new row inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_font_icon40, null);
        }
        SimpleDraweeView sdv_pic = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pic);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        HRApplicationInfo info = list.get(position);
        if (info != null) {
            tv_name.setText(info.getAppName());
            // The fragment's grid click handler casts this tag back to HRApplicationInfo.
            convertView.setTag(info);
            loadPicture(sdv_pic,info.getFileUrl());
        }
        return convertView;
    }

    private void loadPicture(SimpleDraweeView photo, String url) {
        // Loads the image as a circle resized to 40 by 40 dp, showing a round placeholder until it
        // arrives.
        FrescoBuilder.newBuilder(photo, url).setPlaceholder(R.drawable.base_roundplaceholder)
                .isCircle()
                .resize(SizeUtils.dp2px(40),SizeUtils.dp2px(40))
                .show();
    }
}
