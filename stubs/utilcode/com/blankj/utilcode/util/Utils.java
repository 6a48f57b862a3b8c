/*
 * Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.Utils); the 1.x line is not
 * served by any registry. Written from the app's calls, with only the members the app uses.
 */
package com.blankj.utilcode.util;

import android.content.Context;

/**
 * Keeps the application Context that the other helpers (and the app) use.
 */
public final class Utils {

    private static Context sContext;

    private Utils() {
    }

    /**
     * Stores the application context; call once from Application.onCreate.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /**
     * The context given to {@link #init(Context)}.
     *
     * @throws IllegalStateException when init was not called
     */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Utils.init(Context) has not been called");
        }
        return sContext;
    }

    /** The stored context, or null before init (for helpers that have a fallback). */
    static Context getContextOrNull() {
        return sContext;
    }
}
