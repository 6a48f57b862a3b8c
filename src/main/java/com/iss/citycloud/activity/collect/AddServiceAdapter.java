/*
 * Lists the service apps of the selected category, each with an icon, a name and an add button,
 * and reports add clicks to an IAddService listener. The id list passed in is read on every bind
 * to mark apps already owned, and it is appended to on each add click. This keeps the marking
 * through row recycling and later list refreshes. The apps list is held by reference, so callers
 * refill it and then call notifyDataSetChanged.
 */
package com.iss.citycloud.activity.collect;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.ArrayList;

public class AddServiceAdapter extends BaseAdapter implements View.OnClickListener {
    private ArrayList<HRApplicationInfo> appsInfos;
    private IAddService listener;
    /**
     * Replaced in the constructor by the caller's list, which is shared, not copied.
     */
    private ArrayList<String> existAppIdLists = new ArrayList<>();

    public AddServiceAdapter(ArrayList<HRApplicationInfo> lists, IAddService listener, ArrayList<String> appIdList) {
        appsInfos = lists;
        this.listener = listener;
        this.existAppIdLists = appIdList;
    }

    @Override
    public int getCount() {
        return appsInfos == null ? 0 : appsInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return appsInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // New rows look up their child views once; recycled rows reuse them from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_service, parent, false);
            holder = new MyViewHolder();
            holder.sdv = (SimpleDraweeView) convertView.findViewById(R.id.iv_add_service);
            holder.tv_describe = (TextView) convertView.findViewById(R.id.tv_add_des);
            holder.tv_add = (TextView) convertView.findViewById(R.id.tv_add_add);
            convertView.setTag(holder);
        } else {
            holder =  (MyViewHolder) convertView.getTag();
        }
        HRApplicationInfo info = appsInfos.get(position);
        holder.tv_add.setOnClickListener(this);
        // Each bind first resets the button to the add state, because a recycled row may still
        // show another app's added state; setting the listener again also makes the button
        // clickable again.
        setDefBlue(holder.tv_add);
        // Linear scan over the owned ids; a match switches the button to the added state and
        // removes its listener, so the same app can't be added twice.
        for (int i=0;i<existAppIdLists.size();i++){
            if(info.getAppId().equals(existAppIdLists.get(i))){
                setLightBlue(holder.tv_add);
                holder.tv_add.setOnClickListener(null);
                break;
            }
        }
        holder.tv_describe.setText(info.getAppName());
        loadImage(holder.sdv, info.getFileUrl());
        // The tag carries the app so onClick knows which one was tapped.
        holder.tv_add.setTag(info);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        TextView tv = (TextView) v;
        // Marks the button as added at once and records the id, so a later rebind of this row
        // keeps it marked.
        setLightBlue(tv);
        HRApplicationInfo info = (HRApplicationInfo) tv.getTag();
        existAppIdLists.add(info.getAppId());
        if (listener != null)
            listener.addService(info);
    }


    private void setDefBlue(TextView tv) {
        tv.setText("添加");
        tv.setTextColor(ContextCompat.getColor(tv.getContext(),R.color.standard_blue));
        tv.setBackgroundResource(R.drawable.shape_blue_stroke);
    }

    private void setLightBlue(TextView tv) {
        tv.setText("已添加");
        tv.setTextColor(ContextCompat.getColor(tv.getContext(),R.color.add_adapter_text_font));
        tv.setBackgroundResource(R.drawable.shape_lightblue_stroke);
        // Clicks stay disabled until the next bind attaches a listener again.
        tv.setClickable(false);
    }

    public class MyViewHolder {
        public SimpleDraweeView sdv;
        public TextView tv_describe;
        public TextView tv_add;
    }

    private void loadImage(SimpleDraweeView iv, String url) {
        FrescoBuilder.newBuilder(iv, url).isCircle()
                .setPlaceholder(R.drawable.base_roundplaceholder)
                .resize(SizeUtils.dp2px(40), SizeUtils.dp2px(40))
                .show();
    }
    public interface IAddService{
         void addService(HRApplicationInfo info);
    }
}
