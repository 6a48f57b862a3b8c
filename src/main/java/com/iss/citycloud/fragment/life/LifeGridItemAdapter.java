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
import com.iss.citycloud.interfaces.IAppListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.List;

/**
 * 二级场景下的服务格子，点击交给 IAppListener（item 的 tag 为 HRApplicationInfo）
 */
public class LifeGridItemAdapter extends BaseAdapter implements View.OnClickListener {

    private List<HRApplicationInfo> list;

    private IAppListener listener;

    public LifeGridItemAdapter(List<HRApplicationInfo> list) {
        this.list = list;
    }

    public void setListener(IAppListener listener) {
        this.listener = listener;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_font_icon40, null);
        }
        SimpleDraweeView sdv_pic = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pic);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        HRApplicationInfo info = list.get(position);
        if (info != null) {
            tv_name.setText(info.getAppName());
            FrescoBuilder.newBuilder(sdv_pic, info.getFileUrl()).setPlaceholder(R.drawable.base_roundplaceholder)
                    .isCircle()
                    .resize(SizeUtils.dp2px(40), SizeUtils.dp2px(40))
                    .show();
        }
        convertView.setTag(info);
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onAppClick(view);
        }
    }
}
