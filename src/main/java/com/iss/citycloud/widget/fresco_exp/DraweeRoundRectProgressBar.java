/*
 * Bar sized like DraweeProgressBar, with its corners rounded by round.
 */
package com.iss.citycloud.widget.fresco_exp;

/**
 * 圆角矩形进度条
 */
public class DraweeRoundRectProgressBar extends DraweeProgressBar {

    public DraweeRoundRectProgressBar(int width, int height, int round) {
        super(width, height);
        setRadius(round);
    }
}
