/*
 * Offsets each share item by 20 dp on the left and 15 dp above and below, converted to px on every
 * call.
 */
package com.iss.citycloud.widget.pop_window;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 分享平台横向列表的间距
 */
class ShareDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = SizeUtils.dp2px(20);
        outRect.top = SizeUtils.dp2px(15);
        outRect.bottom = SizeUtils.dp2px(15);
    }
}
