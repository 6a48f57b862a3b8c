/*
 * Process-wide holder of at most one Baidu location client. startLocation first stops any running
 * client, then creates, registers and starts a new one with the given listener; stopLocation
 * unregisters and stops it and clears both fields, so calling it twice or with nothing running
 * does nothing.
 */
package com.iss.citycloud.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位：一个定位客户端，startLocation 开始定位并把结果交给监听，stopLocation 停止
 */
public class LocationManager {
    private static LocationManager instance;
    private LocationClient client;
    private BDLocationListener listener;

    private LocationManager() {
    }

    /**
     * synchronized guards only the lazy creation; startLocation and stopLocation are not
     * synchronized themselves.
     */
    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public void startLocation(Context context, BDLocationListener listener) {
        // Stopping first means a second start replaces the earlier client and listener rather than
        // leaving two clients running.
        stopLocation();
        this.listener = listener;
        // Uses the application context, so the singleton holds no Activity after that Activity
        // finishes.
        client = new LocationClient(context.getApplicationContext());
        client.registerLocationListener(listener);
        client.start();
    }

    public void stopLocation() {
        if (client != null) {
            // Needs the same listener that was registered, which is why it is kept in a field.
            client.unRegisterLocationListener(listener);
            client.stop();
            client = null;
            listener = null;
        }
    }
}
