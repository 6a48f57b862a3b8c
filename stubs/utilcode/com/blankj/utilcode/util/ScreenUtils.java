/*
 * Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.ScreenUtils); the 1.x line is not
 * served by any registry. Written from the app's calls, with only the members the app uses.
 */
package com.blankj.utilcode.util;

/**
 * Screen metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Screen width in pixels, from the display metrics.
     */
    public static int getScreenWidth() {
        return SizeUtils.displayMetrics().widthPixels;
    }
}
