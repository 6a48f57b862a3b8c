/*
 * Grid adapter that shows at most eight app icons with names and passes cell taps to an optional
 * IAppListener. The constructor appends six blank HRApplicationInfo entries to the caller's list,
 * which it keeps and changes, and getCount caps the total at eight. Each getView inflates a fresh
 * cell. Blank entries are not null, so they also get the click listener and tag.
 */
package com.iss.citycloud.activity.collect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.interfaces.IAppListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.Collections;
import java.util.List;

public class MaxEightGridAdapter extends BaseAdapter implements View.OnClickListener {

    private List<HRApplicationInfo> list;
    private IAppListener listener;


    public MaxEightGridAdapter(List<HRApplicationInfo> list) {
        this.list = list;
        //填充六个无效位置
        Collections.addAll(list,new HRApplicationInfo(),new HRApplicationInfo(),new HRApplicationInfo()
        ,new HRApplicationInfo(),new HRApplicationInfo(),new HRApplicationInfo());
    }

    @Override
    public int getCount() {
        return list.size()<=8?list.size():8;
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
        // convertView is not reused: each call inflates a new cell with no parent.
        View view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_font_icon, null);
        SimpleDraweeView sdv_pic = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
        TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
        HRApplicationInfo info = list.get(position);
        if(info != null) {
            tv_name.setText(info.getAppName());
            view.setOnClickListener(this);
            view.setTag(info);
            loadImage(sdv_pic, info.getFileUrl());
        }
        return view;
    }

    /**
     * 设置监听器
     * @param listener
     */
    public void setListener(IAppListener listener) {
        this.listener = listener;
    }

    public void loadImage(SimpleDraweeView iv, String url) {
        FrescoBuilder.newBuilder(iv, url).isCircle()
                .setPlaceholder(R.drawable.deauft_secne)
                .resize(SizeUtils.dp2px(60), SizeUtils.dp2px(60))
                .show();
    }

    @Override
    public void onClick(View v) {
        // The tapped view carries its HRApplicationInfo as its tag, for the listener to read.
        if(listener != null) {
            listener.onAppClick(v);
        }
    }
}
