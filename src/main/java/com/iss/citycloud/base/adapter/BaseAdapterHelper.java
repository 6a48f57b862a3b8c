/*
 * Holds one list row and caches lookups of its child views. get() either inflates a new row and
 * tags it with its helper, or returns the helper tagged on a recycled row. getView() searches the
 * row once per id and then serves from the SparseArray.
 */
package com.iss.citycloud.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表项的 ViewHolder：缓存 convertView 中查找过的控件
 */
public class BaseAdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // The tag is how get() finds this helper again when the list hands the row back as
        // convertView.
        convertView.setTag(this);
    }

    protected BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
    }

    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseAdapterHelper(context, parent, layoutId);
        }
        // Precondition: convertView must be a row inflated by this class, since its tag is cast
        // straight to the helper.
        return (BaseAdapterHelper) convertView.getTag();
    }

    View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // An id that is not found stores null, so later calls for that id search the row
            // again.
            views.put(viewId, view);
        }
        return (V) view;
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
