/*
 * Gives every RecyclerView item the same horizontal space on both sides.
 */
package com.iss.citycloud.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项两侧的等宽间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two neighbouring items each add their own space, so the gap between them is twice the
        // value: space 5 leaves 10 px.
        outRect.left = space;
        outRect.right = space;
    }
}
