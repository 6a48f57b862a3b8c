/*
 * Stand-in for Umeng share (com.umeng.socialize.utils.DeviceConfig), not served by any registry.
 * Written from the app's calls, with only the members the app uses.
 */
package com.umeng.socialize.utils;

import android.content.Context;

/**
 * The application context that UMShareAPI.get keeps.
 */
public final class DeviceConfig {
    public static Context context;

    private DeviceConfig() {
    }
}
