/*
 * Adapter for a list of plain string labels in which the one equal to the current menu string is
 * drawn highlighted, with a blue background and white text, while every other row gets a gray
 * outlined background and black text.
 */
package com.iss.citycloud.fragment.life;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.R;

import java.util.ArrayList;

public class LeftOverlayAdapter extends BaseAdapter {

    private ArrayList<String> lists;
    private String menu;

    public LeftOverlayAdapter(ArrayList<String> list, String menu) {
        lists = list;
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so the highlight
        // styling is always applied to a clean view.
        View view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_overlay_life, parent, false);
        TextView tv_overlay_name = (TextView) view.findViewById(R.id.tv_overlay_name);
        tv_overlay_name.setText(lists.get(position));
        if (menu.equals(lists.get(position))) {
            view.setBackgroundResource(R.drawable.shape_blue_bg);
            tv_overlay_name.setTextColor(Color.WHITE);
        } else {
            view.setBackgroundResource(R.drawable.shape_gray_corner_stroke);
            tv_overlay_name.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.font_black));
        }
        return view;
    }

    /**
     * Only stores the new selection; rows restyle when getView next runs, for example after
     * notifyDataSetChanged.
     */
    public void setMenu(String menu){
        this.menu = menu;
    }
}
