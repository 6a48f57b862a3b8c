package com.iss.citycloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import java.security.Permission;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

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

    /**
     * The device's camera sees the image: the activity's preview surfaces are created (as the system does once they
     * show) while its camera is still closed, then its open camera (its field of type Camera) hands the preview
     * callback one frame, NV21 at the camera's preview size: the image's luminance, scaled, and neutral colour.
     */
    public static void showToCamera(Activity activity, BufferedImage image) throws ReflectiveOperationException {
        Field cameraField = null;
        for (Field f : activity.getClass().getDeclaredFields()) {
            if (f.getType() == Camera.class) cameraField = f;
        }
        cameraField.setAccessible(true);
        if (cameraField.get(activity) == null) createSurfaces(activity.getWindow().getDecorView());
        idle();
        Camera camera = (Camera) cameraField.get(activity);
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int rgb = image.getRGB(x * image.getWidth() / size.width, y * image.getHeight() / size.height);
                int luminance = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                frame[y * size.width + x] = (byte) luminance;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        idle();
    }

    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new java.util.ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) createSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }
}
