/*
 * Fresco progress drawable that draws a ring in the middle of its bounds instead of a bar: first a
 * full background circle, then an arc for the current level, starting at the top and running
 * clockwise.
 */
package com.iss.citycloud.widget.fresco_exp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

/**
 * 圆形图片中间的环形进度条
 */
public class DraweeRoundProgressBar extends ProgressBarDrawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public DraweeRoundProgressBar(int width, int height) {
        setColor(0xFF2F8CF0);
        setBackgroundColor(0x33000000);
        setHideWhenZero(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // Stroke is one twentieth of the smaller side, but at least 4 px: 200 by 300 gives 10 px.
        mPaint.setStrokeWidth(Math.max(4, Math.min(width, height) / 20));
    }

    @Override
    public void draw(Canvas canvas) {
        if (getHideWhenZero() && getLevel() == 0) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is a quarter of the smaller side, so the ring spans half of it: 200 by 300
        // gives a radius of 50.
        float radius = Math.min(bounds.width(), bounds.height()) / 4f;
        mOval.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        mPaint.setColor(getBackgroundColor());
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(getColor());
        // Drawable levels run from 0 to 10000, so level 2500 sweeps 90 degrees starting from -90,
        // which is the top.
        canvas.drawArc(mOval, -90, 360f * getLevel() / 10000, false, mPaint);
    }
}
