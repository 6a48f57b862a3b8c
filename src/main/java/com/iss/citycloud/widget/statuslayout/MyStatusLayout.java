/*
 * FrameLayout that keeps a MyStatusExtLayout view next to its content and switches between the
 * two. showLoading and showError hide the content children and tell the ext layout; showSuccess
 * shows the content again. Each of the three also forwards the change to the registered
 * IStatusChangeListener.
 */
package com.iss.citycloud.widget.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.iss.statuslayout.IStatusChangeListener;

/**
 * 包裹内容布局，在其上叠加加载中/加载失败的扩展布局
 */
public class MyStatusLayout extends FrameLayout {

    private MyStatusExtLayout mExtLayout;
    private IStatusChangeListener mListener;

    public MyStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created and added in the constructor, before any inflated children, so it is the first
        // child; it starts out GONE.
        mExtLayout = new MyStatusExtLayout(context);
        mExtLayout.getView().setVisibility(GONE);
        addView(mExtLayout.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStatusListener(IStatusChangeListener listener) {
        mListener = listener;
        // The same listener is also handed to the ext layout through retry.
        mExtLayout.retry(listener);
    }

    public void showLoading() {
        setContentVisible(false);
        mExtLayout.onLoading();
        if (mListener != null) {
            mListener.onLoading();
        }
    }

    public void showSuccess() {
        setContentVisible(true);
        mExtLayout.onSuccess();
        if (mListener != null) {
            mListener.onSuccess();
        }
    }

    public void showError() {
        setContentVisible(false);
        mExtLayout.onError();
        if (mListener != null) {
            mListener.onError();
        }
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mExtLayout.getView()) {
                // INVISIBLE rather than GONE, so the content keeps its measured size while hidden;
                // the ext view is skipped and left to the ext layout.
                child.setVisibility(visible ? VISIBLE : INVISIBLE);
            }
        }
    }
}
