/*
 * Offsets each item of a horizontal list by 15 dp on the left and 10 dp on top, converted to px on
 * every call.
 */
package com.iss.citycloud.widget.pop_window;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 我的服务（场景）横向列表的间距
 */
class GoHomeDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = SizeUtils.dp2px(15);
        outRect.top = SizeUtils.dp2px(10);
    }
}
