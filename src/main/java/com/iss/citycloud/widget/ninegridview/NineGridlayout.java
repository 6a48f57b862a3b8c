/*
 * FrameLayout that arranges up to nine images in rows of three equal square cells. setImagesData
 * replaces the children with one SimpleDraweeView per URL, loaded through FrescoBuilder. onMeasure
 * derives the cell size from the width, and onLayout places each child by its row and column.
 */
package com.iss.citycloud.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.util.FrescoBuilder;

import java.util.List;

/**
 * 九宫格图片：最多九张，每行三张，方格等宽
 */
public class NineGridlayout extends FrameLayout {

    private static final int COLUMNS = 3;
    /**
     * The same 4 dp gap is used between columns and between rows.
     */
    private int gap = SizeUtils.dp2px(4);

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesData(List<String> urls) {
        removeAllViews();
        // URLs beyond the ninth are ignored.
        for (int i = 0; i < urls.size() && i < COLUMNS * COLUMNS; i++) {
            SimpleDraweeView image = new SimpleDraweeView(getContext());
            addView(image);
            FrescoBuilder.newBuilder(image, urls.get(i)).show();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width 330 px with no padding and a 12 px gap gives (330 - 24) / 3 = 102 px per cell.
        int cell = (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
        // Row count rounded up: 4 images give 2 rows, 0 images give 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Cells plus the gaps between rows: with 4 images and 102 px cells, 2 * 102 + 12 = 216 px,
        // before vertical padding is added.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Column is i % 3 and row is i / 3, so child 4 sits in column 1, row 1.
            int x = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + gap);
            int y = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + gap);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
