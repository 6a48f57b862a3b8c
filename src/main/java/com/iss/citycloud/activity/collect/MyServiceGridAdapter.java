/*
 * Grid adapter that shows at most eight cells from the given list, each inflated from
 * layout_font_icon and labelled with its position. Every cell carries its position as a tag, and
 * the adapter handles the clicks itself by toasting that tag.
 */
package com.iss.citycloud.activity.collect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

import java.util.List;

public class MyServiceGridAdapter extends BaseAdapter implements View.OnClickListener {
    private List list;

    public MyServiceGridAdapter(List list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count is capped at eight: a list of 12 items gives 8 cells, and a list of 5 gives 5.
        return list.size() <= 8 ? list.size() : 8;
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
            // Recycled views are reused. New ones are inflated with the application context and no
            // parent.
            convertView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_font_icon, null);
        }
        SimpleDraweeView view = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pic);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText("" + position);
        convertView.setOnClickListener(this);
        // onClick reads this tag, so a click on cell 3 toasts "3".
        convertView.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showShortToast(v.getTag() + "");
    }
}
