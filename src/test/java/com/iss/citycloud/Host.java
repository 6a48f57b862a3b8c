package com.iss.citycloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;

import java.security.Permission;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/**
 * The host's part, for tests and the start script: the backend stand-in on loopback behind the JVM's HTTP proxy (so
 * every address the app names reaches it), the main looper, and the services the app starts.
 */
public final class Host {
    private static BackendServer backend;
    private static final Map<String, Service> services = new HashMap<>();
    private static int startId;

    private Host() {
    }

    /**
     * Starts the stand-in once per sandbox (Robolectric keeps one for each graphics mode, each with its own classes)
     * and points http.proxyHost/Port at it at each app start; loopback stays direct.
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(Integer.getInteger("backend.port", 0));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        return backend;
    }

    /**
     * Moves the device's clock on to the JVM's time, as a device's clock runs on: the platform's date pickers compare
     * it with the dates the app takes from java.util.Calendar.
     */
    static void syncClock() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Runs the main looper and hands each started service intent to its service (created once). */
    public static void idle() {
        Application app = RuntimeEnvironment.getApplication();
        syncClock();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : info != null ? info.serviceInfo.name : null;
            if (name == null) continue;
            Service service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, service);
            }
            service.onStartCommand(intent, 0, ++startId);
        }
    }

    /**
     * The app ends its process with System.exit (MainActivity's second back); the host outlives it: until
     * allowExit, an exit throws a SecurityException at the caller instead (after the activity's finish()).
     */
    public static void forbidExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
    }

    public static void allowExit() {
        System.setSecurityManager(null);
    }

    /** Idles until the condition holds (background threads run meanwhile), or fails after 30 s. */
    public static void waitUntil(BooleanSupplier condition, String what) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
