/*
 * Vertical LinearLayout that builds a tab from two standard attributes: an ImageView from
 * android:src above a TextView from android:text. setTabSelected sets the view's selected state,
 * which LinearLayout passes on to the icon, and picks the label color. The constructor leaves the
 * tab unselected.
 */
package com.iss.citycloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iss.citycloud.R;

/**
 * 底部导航的一个标签：图标（android:src，可为 state_selected 选择器）在上、文字（android:text）在下，选中时文字变蓝
 */
public class TabButton extends LinearLayout {

    /**
     * Index 0 is src and index 1 is text; the reads below depend on this order.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};
    private TextView label;

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(a.getDrawable(0));
        addView(icon);
        label = new TextView(context);
        label.setText(a.getText(1));
        // 11 sp, since setTextSize takes scaled pixels.
        label.setTextSize(11);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(label);
        // Recycled only after both values have been read.
        a.recycle();
        setTabSelected(false);
    }

    public void setTabSelected(boolean selected) {
        setSelected(selected);
        label.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.standard_blue : R.color.font_gray));
    }
}
