package com.iss.citycloud;

import com.facebook.soloader.SoLoader;
import com.iss.citycloud.base.BaseApplication;
import com.tencent.tinker.lib.tinker.Tinker;

import java.lang.reflect.Field;

/**
 * The app as Robolectric starts it (robolectric.properties): the host has no native libraries for SoLoader to load,
 * and the backend stand-in must be up before the app's first request. Robolectric starts the app anew for each test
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
        SoLoader.setInTestMode();
        Host.backend();
        super.onCreate();
    }
}
