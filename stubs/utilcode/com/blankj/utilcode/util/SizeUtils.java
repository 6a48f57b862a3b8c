/*
 * Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.SizeUtils); the 1.x line is not
 * served by any registry. Written from the app's calls, with only the members the app uses.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Size conversion.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /**
     * Converts density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(float dpValue) {
        float density = displayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    static DisplayMetrics displayMetrics() {
        Context context = Utils.getContextOrNull();
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return res.getDisplayMetrics();
    }
}
