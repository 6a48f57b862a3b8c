/*
 * Fresco progress bar preset with fixed colors, a thickness of one fortieth of the height but at
 * least 4 px, padding of one tenth of the width, and hidden at zero.
 */
package com.iss.citycloud.widget.fresco_exp;

import com.facebook.drawee.drawable.ProgressBarDrawable;

/**
 * 图片底部的矩形进度条
 */
public class DraweeProgressBar extends ProgressBarDrawable {

    public DraweeProgressBar(int width, int height) {
        setColor(0xFF2F8CF0);
        setBackgroundColor(0x33000000);
        setBarWidth(Math.max(4, height / 40));
        setPadding(width / 10);
        setHideWhenZero(true);
    }
}
