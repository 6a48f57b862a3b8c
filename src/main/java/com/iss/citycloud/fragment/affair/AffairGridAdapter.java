/*
 * Supplies tag tiles to the grid, each showing a name and a circular icon. It reads the list it
 * was given on every call, so the fragment's in-place changes followed by notifyDataSetChanged are
 * picked up without passing the list again.
 */
package com.iss.citycloud.fragment.affair;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.network.v1.entity.HRPersonalTagList;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.List;

public class AffairGridAdapter extends BaseAdapter {
    private List<HRPersonalTagList.ResultBean.Bean> list;

    public AffairGridAdapter(List<HRPersonalTagList.ResultBean.Bean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row starts
        // from the layout's defaults.
        View view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.layout_gv_affair, null);
        SimpleDraweeView sdv_pic = view.findViewById(R.id.sdv_pic);
        TextView tv_name = view.findViewById(R.id.tv_name);
        HRPersonalTagList.ResultBean.Bean resultBean = list.get(position);
        if (resultBean != null) {
            tv_name.setText(resultBean.getName());
            loadImage(sdv_pic, resultBean.getIcon());
            // The bean is stored as the tag so a row view can be mapped back to its item.
            view.setTag(resultBean);
        }
        return view;
    }

    /**
     * Loads the icon as a 30 dp circle and shows the placeholder drawable until the image arrives.
     */
    private void loadImage(SimpleDraweeView iv, String url) {
        FrescoBuilder
                .newBuilder(iv, url)
                .isCircle()
                .setPlaceholder(R.drawable.base_placeholder)
                .resize(SizeUtils.dp2px(30.0F), SizeUtils.dp2px(30.0F))
                .show();
    }
}
