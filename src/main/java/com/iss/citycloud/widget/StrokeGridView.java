/*
 * GridView that draws thin lines between its cells on top of the children after they are drawn.
 */
package com.iss.citycloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 格子之间画分隔线的 GridView
 */
public class StrokeGridView extends GridView {

    private final Paint paint = new Paint();

    public StrokeGridView(Context context) {
        this(context, null);
    }

    public StrokeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E5E5E5"));
        // Stroke width of 1 px.
        paint.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getNumColumns can be non-positive before the grid has settled, for example AUTO_FIT, so
        // the value is held at least at 1 to avoid division by zero.
        int columns = Math.max(getNumColumns(), 1);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The right edge is skipped for the last cell of each row: with 3 columns, children 2,
            // 5 and 8 (counting from 0) get no vertical line.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);
            }
            // Every visible child gets a bottom line, the last row included.
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
    }
}
