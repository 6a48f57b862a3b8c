/*
 * Runs a check on every global layout of the decor view and tells an optional listener only when
 * the keyboard state flips. mShowing remembers the last state, so repeated layouts with the same
 * result send nothing.
 */
package com.iss.citycloud.activity.xiaomi;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出和收起：窗口可见区域比根布局矮出的部分即键盘高度
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    private boolean mShowing;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.getWindow().getDecorView();
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = mContentView.getRootView().getHeight() - visible.bottom;
        // A quarter of the root height is the threshold. With a 1920-pixel root, a visible bottom
        // of 1100 gives 820, which counts as shown; a bottom of 1800 gives 120, which is below 480
        // and counts as hidden.
        boolean showing = keyboardHeight > mContentView.getRootView().getHeight() / 4;
        if (showing != mShowing) {
            mShowing = showing;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(showing, showing ? keyboardHeight : 0);
            }
        }
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
