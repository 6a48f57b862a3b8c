/*
 * Wraps one row view in BaseAdapterHelper; its package-private constructor leaves creation to
 * NestFullListView.
 */
package com.iss.citycloud.widget.nestfulllist;

import android.view.View;

import com.iss.citycloud.base.adapter.BaseAdapterHelper;

/**
 * NestFullListView 一条子布局的控件缓存
 */
public class NestFullViewHolder extends BaseAdapterHelper {

    NestFullViewHolder(View convertView) {
        super(convertView);
    }
}
