/*
 * Reuses LifeGridAdapter's cell views and adds click handling. Each cell returned by getView gets
 * this adapter as its listener, and onClick passes the tapped cell to the IAppListener when one
 * has been set.
 */
package com.iss.citycloud.fragment.life;

import android.view.View;
import android.view.ViewGroup;

import com.iss.citycloud.interfaces.IAppListener;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;

import java.util.List;

/**
 * 二级场景下的服务格子（LifeGridAdapter 的格子），点击交给 IAppListener（item 的 tag 为 HRApplicationInfo）
 */
public class LifeGridItemAdapter extends LifeGridAdapter implements View.OnClickListener {

    private IAppListener listener;

    public LifeGridItemAdapter(List<HRApplicationInfo> list) {
        super(list);
    }

    public void setListener(IAppListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The listener is set after the parent has built or rebound the cell, on every call, so
        // recycled cells also report clicks here.
        View view = super.getView(position, convertView, parent);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onAppClick(view);
        }
    }
}
