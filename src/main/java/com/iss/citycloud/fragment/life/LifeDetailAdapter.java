/*
 * Adapts a list of HRApplicationInfo entries for a list view, showing each entry's name, slogan
 * and a circular 40dp icon loaded through FrescoBuilder. Every row carries its HRApplicationInfo
 * as the view tag and this adapter as its click listener. onClick forwards the tapped row view to
 * the IAdapterListener, which can read the tag to tell which entry was chosen. The constructor
 * keeps the caller's list by reference, so later changes to that list are what getView reads.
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
import com.iss.citycloud.interfaces.IAdapterListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.ArrayList;

/**
 * 分类详情的服务列表（生活、办事共用），点击交给 IAdapterListener（行的 tag 为 HRApplicationInfo）
 */
public class LifeDetailAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<HRApplicationInfo> list;

    /**
     * May stay null, in which case row clicks are ignored.
     */
    private IAdapterListener listener;

    public LifeDetailAdapter(ArrayList<HRApplicationInfo> list) {
        this.list = list;
    }

    public void setIAdapterListener(IAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which keeps getItem and getView from being called on
        // it.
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
        if (convertView == null) {
            // Inflates with the application context from Utils instead of the parent's context,
            // and with attachToRoot false because the list view adds the row itself.
            convertView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_life_detail, parent, false);
        }
        SimpleDraweeView sdv_icon = (SimpleDraweeView) convertView.findViewById(R.id.sdv_life_detail_icon);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_life_detail_name);
        TextView tv_slogen = (TextView) convertView.findViewById(R.id.tv_life_detail_slogen);
        HRApplicationInfo info = list.get(position);
        // A null entry skips binding, so the row keeps whatever name, slogan and icon its recycled
        // view last showed, and its tag becomes null.
        if (info != null) {
            tv_name.setText(info.getAppName());
            tv_slogen.setText(info.getSlogen());
            FrescoBuilder.newBuilder(sdv_icon, info.getFileUrl()).setPlaceholder(R.drawable.base_roundplaceholder)
                    .isCircle()
                    .resize(SizeUtils.dp2px(40), SizeUtils.dp2px(40))
                    .show();
        }
        // Tag and listener are set on every call because recycled views would otherwise keep the
        // tag of the entry they showed before.
        convertView.setTag(info);
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClicked(view);
        }
    }
}
