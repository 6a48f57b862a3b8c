package com.iss.citycloud;

import com.facebook.soloader.SoLoader;
import com.iss.citycloud.base.BaseApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.shadows.ShadowSystemClock;

/**
 * The app as Robolectric starts it (robolectric.properties): the host has no native libraries for SoLoader to load,
 * and the backend stand-in must be up before the app's first request. A device has been up for a while when the app
 * starts. Robolectric starts the app anew for each test
 * in one class loader, so the process-wide state that a new process would start without is cleared: Tinker's
 * instance, the stats SDK's session, and ButterKnife's click guard (a click's re-enabling post dies with the last
 * test's looper, which would leave every later bound click dropped).
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        setStatic("com.tencent.tinker.lib.tinker.Tinker", "sInstance", null);
        setStatic("com.tencent.tinker.lib.tinker.Tinker", "sInstalled", false);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.telravan.stats.CollectDataManager", "page", null);
        setStatic("com.telravan.stats.CollectDataManager", "lastTreatTime", 0L);
        for (String list : new String[]{"pageBeanList", "eventBeanList", "ekvBeanList"}) {
            ((List<?>) getStatic("com.telravan.stats.StaticInfoUtil", list)).clear();
        }
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Host.syncClock();
        SoLoader.setInTestMode();
        Host.backend();
        super.onCreate();
    }

    private static Field field(String className, String name) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void setStatic(String className, String name, Object value) {
        try {
            field(className, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object getStatic(String className, String name) {
        try {
            return field(className, name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
