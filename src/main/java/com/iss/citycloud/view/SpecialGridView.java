/*
 * GridView in which an optional listener decides whether touches on empty space, where no item
 * lies, are consumed. Without a listener it behaves exactly like GridView. The listener is set
 * through setOnTouchInvalidPositionListener.
 */
package com.iss.citycloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.iss.citycloud.interfaces.OnTouchInvalidPositionListener;

public class SpecialGridView extends GridView {
    private OnTouchInvalidPositionListener mTouchInvalidPosListener;

    public SpecialGridView(Context context) {
        super(context);
    }

    public SpecialGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The item test runs for each event, so a gesture that starts on an item and moves onto
        // empty space switches branches partway through.
        boolean handledFocus;
        if (mTouchInvalidPosListener == null) {
            handledFocus = super.onTouchEvent(ev);
        } else if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            handledFocus = isClickable() || isLongClickable();
        } else if (pointToPosition((int) ev.getX(), (int) ev.getY()) == GridView.INVALID_POSITION) {
            // 触摸在空白处：先交给GridView处理，再由监听器决定返回值
            super.onTouchEvent(ev);
            // GridView still gets the event so its own touch state stays consistent. The
            // listener's answer for the masked action wins; returning false on ACTION_DOWN means
            // the rest of that gesture is not delivered here.
            handledFocus = mTouchInvalidPosListener.onTouchInvalidPosition(ev.getActionMasked());
        } else {
            handledFocus = super.onTouchEvent(ev);
        }
        return handledFocus;
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPosListener = listener;
    }

}
