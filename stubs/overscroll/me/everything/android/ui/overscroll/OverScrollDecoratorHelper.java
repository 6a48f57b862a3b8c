/*
 * Stand-in for overscroll-decor (me.everything.android.ui.overscroll.OverScrollDecoratorHelper),
 * not served by any registry. Written from the app's calls, with only the members the app uses.
 */
package me.everything.android.ui.overscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Over-scroll effect for lists. The stand-in uses the platform's over-scroll glow instead of
 * the library's elastic bounce.
 */
public final class OverScrollDecoratorHelper {

    private OverScrollDecoratorHelper() {
    }

    /**
     * Gives the list an over-scroll effect at both ends.
     */
    public static void setUpOverScroll(ListView listView) {
        listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
