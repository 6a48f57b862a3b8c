package com.iss.citycloud;

import com.facebook.soloader.SoLoader;
import com.iss.citycloud.base.BaseApplication;
import com.tencent.tinker.lib.tinker.Tinker;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

/**
 * The app as Robolectric starts it (robolectric.properties): the host has no native libraries for SoLoader to load,
 * and the backend stand-in must be up before the app's first request. A device has been up for a while when the app
 * starts (the stats SDK opens its first session after 300 s of uptime). Robolectric starts the app anew for each test
 * in one class loader, so Tinker's process-wide instance is cleared as a new process would have it.
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            for (String name : new String[]{"sInstance", "sInstalled"}) {
                Field field = Tinker.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, name.equals("sInstalled") ? (Object) false : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        SoLoader.setInTestMode();
        Host.backend();
        super.onCreate();
    }
}
