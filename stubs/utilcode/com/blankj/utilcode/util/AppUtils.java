/*
 * Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.AppUtils); the 1.x line is not
 * served by any registry. Written from the app's calls, with only the members the app uses.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the running app, from the PackageManager.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The app's label, or null when the package can't be found.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            CharSequence label = info.loadLabel(pm);
            return label == null ? null : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The app's versionName, or null when the package can't be found.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /**
     * The app's versionCode, or -1 when the package can't be found.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
