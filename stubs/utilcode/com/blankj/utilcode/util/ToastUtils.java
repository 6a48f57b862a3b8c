/*
 * Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.ToastUtils); the 1.x line is not
 * served by any registry. Written from the app's calls, with only the members the app uses.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the application context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows a short toast; from another thread it is posted to the main thread.
     */
    public static void showShortToast(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
