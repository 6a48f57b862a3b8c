/*
 * Vibrates the device for the given milliseconds through the system vibrator service, doing
 * nothing when the service is unavailable; the app needs the vibrate permission.
 */
package com.iss.citycloud.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动
 */
public class VibratorUtil {

    public static void Vibrate(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
