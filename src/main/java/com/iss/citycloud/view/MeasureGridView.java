/*
 * A GridView that measures itself tall enough for every row, so it shows in full and does not
 * scroll inside a scrolling parent.
 */
package com.iss.citycloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在 ListView 等可滚动容器中完整展开所有行的 GridView（不自己滚动）
 */
public class MeasureGridView extends GridView {

    public MeasureGridView(Context context) {
        super(context);
    }

    public MeasureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits without touching its mode bits,
        // and AT_MOST lets the grid take the full height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
