/*
 * Stand-in for Baidu's location SDK (com.baidu.location.LocationClient), not served by any registry (the vendor SDK
 * is native). A device is not rebuilt: this client reports the fix that the setting gives it, with only the members
 * util.LocationManager uses.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device once per {@link #start()}. The device's position is the system property {@code baidu.location}:
 * "country,province,city,district" (e.g. "中国,山东省,济南市,历下区"), reported as a network fix; without it the
 * device cannot locate itself and the listeners get {@link BDLocation#TypeCriteriaException}. Results arrive on the
 * main thread.
 */
public class LocationClient {
    public static final String FIX_PROPERTY = "baidu.location";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation locate() {
        String[] fix = System.getProperty(FIX_PROPERTY, "").split(",");
        if (fix.length != 4) {
            return new BDLocation(BDLocation.TypeCriteriaException, null, null, null, null);
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation, fix[0].trim(), fix[1].trim(), fix[2].trim(),
                fix[3].trim());
    }
}
