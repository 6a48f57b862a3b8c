package com.iss.citycloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import com.iflytek.cloud.SpeechRecognizer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * "Starts the app": the manifest's LAUNCHER activity in a Robolectric sandbox, with the backend stand-in behind the
 * JVM's proxy (HostApplication), then commands from -Dapp.commands="a; b" and, with -Dapp.stdin=true, from stdin:
 * tree | click ID | type ID TEXT | shot NAME | back | wait MS | start CLASS [key=value…] | say TEXT | hold ID | quit,
 * and tap TEXT (a finger on the topmost view showing exactly TEXT), item ID N (taps a list's or grid's Nth entry),
 * ime ID (a text field's keyboard action key), swipe ID up|down,
 * picture FILE (puts an image into the device's Pictures folder, where the image picker takes the newest),
 * scan FILE (the current activity's camera sees the image: one preview frame).
 * `wait` lets the app's clock run too (delayed messages fire); `say TEXT` is what the user says to the next speech
 * recognition (the iFlytek stand-in hears it); `hold ID` presses the view and lets it go (a touch down, then up).
 * An ID may be android:NAME (a framework id); a missing view is reported and the run goes on.
 * It does the host's part: follows started and finished activities (a stack, with results), runs started services,
 * prints toasts, intents without a component and the current activity. Not a test (surefire's includes don't match
 * it); RunApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private int toasts;
    private String shown = "";

    @Test
    public void launch() throws Exception {
        Host.forbidExit();
        try {
            commands();
        } finally {
            Host.allowExit();
        }
    }

    private void commands() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher != null) {
            open(launcher, -1);
        } else {
            System.out.println("[app] no LAUNCHER activity in the manifest yet: use start CLASS");
        }
        settle();
        for (String c : System.getProperty("app.commands", "tree; shot launch").split(";")) {
            if (!c.trim().isEmpty() && !run(c.trim())) return;
        }
        if (Boolean.getBoolean("app.stdin")) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !run(line.trim())) break;
            }
        }
        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
    }

    private boolean run(String command) throws Exception {
        System.out.println("app> " + command);
        try {
            return act(command);
        } catch (NoSuchElementException missing) {
            System.out.println("[app] " + missing.getMessage());
            return true;
        }
    }

    private boolean act(String command) throws Exception {
        Host.syncClock();
        String[] w = command.split("\\s+", 3);
        switch (w[0]) {
            case "quit":
                return false;
            case "tree":
                for (View root : roots()) dump(root, "");
                break;
            case "click":
                view(w[1]).performClick();
                break;
            case "tap":
                tap(command.substring(3).trim());
                break;
            case "type":
                ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                List<View> roots = roots();
                View top = roots.get(roots.size() - 1);
                try {
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } catch (SecurityException exit) {
                    System.out.println("[app] " + exit.getMessage() + ": the app ended its process");
                }
                break;
            case "wait":
                pass(Long.parseLong(w[1]));
                break;
            case "hold":
                View held = view(w[1]);
                held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                settle();
                held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                break;
            case "say":
                System.setProperty(SpeechRecognizer.SAY, command.substring(3).trim());
                break;
            case "start":
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(w[1]));
                if (w.length > 2) {
                    for (String pair : w[2].split("\\s+")) {
                        String[] kv = pair.split("=", 2);
                        intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                    }
                }
                open(intent, -1);
                break;
            case "picture":
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                pictures.mkdirs();
                Files.copy(Paths.get(w[1]), new File(pictures, Paths.get(w[1]).getFileName().toString()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                break;
            case "scan":
                Host.showToCamera(current(), javax.imageio.ImageIO.read(new File(w[1])));
                break;
            case "shot":
                shot(new File(System.getProperty("screenshot.dir", "target/run"), (w.length > 1 ? w[1] : "screen") + ".png"));
                break;
            case "item":
                AdapterView<?> list = (AdapterView<?>) view(w[1]);
                int n = Integer.parseInt(w[2]);
                list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
                break;
            case "ime":
                TextView field = (TextView) view(w[1]);
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "swipe":
                swipe(view(w[1]), "up".equals(w[2]));
                break;
            default:
                System.out.println("[app] unknown command: " + command);
        }
        settle();
        return true;
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        if (!stack.isEmpty()) stack.peek().pause().stop();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.push(requestCode);
    }

    /** Runs the looper and services, then follows what the current activity started or finished, and prints toasts. */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 20; round++) {
            Host.idle();
            Activity activity = current();
            if (activity == null) break;
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent() == null) {
                Intent implicit = started.intent;
                System.out.println("[app] intent " + implicit.getAction() + " " + implicit.getData() + " " + implicit.getType());
            } else if (started != null) {
                open(started.intent, started.requestCode);
                if (activity.isFinishing()) {
                    // it finished as it started the new one: it leaves the stack under it
                    ActivityController<? extends Activity> top = stack.pop();
                    int topCode = requestCodes.pop();
                    stack.pop().destroy();
                    requestCodes.pop();
                    stack.push(top);
                    requestCodes.push(topCode);
                }
            } else if (activity.isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    if (requestCode >= 0) {
                        shadowOf(current()).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
            } else {
                break;
            }
        }
        List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            Toast toast = shownToasts.get(toasts);
            View view = toast.getView();
            System.out.println("[toast] " + (view != null ? texts(view) : ReflectionHelpers.getField(Shadow.extract(toast), "text")));
        }
        String now = current() == null ? "(none)" : current().getClass().getName();
        if (!now.equals(shown)) {
            shown = now;
            System.out.println("[app] activity " + now);
        }
    }

    /** Every window on screen, bottom first: the activities' and the dialogs' and popups' root views. */
    @SuppressWarnings("unchecked")
    private static List<View> roots() throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>();
        for (View v : (List<View>) views.get(WindowManagerGlobal.getInstance())) {
            if (v.isShown()) roots.add(v);
        }
        return roots;
    }

    /** Lets the app's clock run for ms (delayed messages fire). */
    private void pass(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The view with this id name (android:NAME: a framework id) in the topmost window that has one. */
    private View view(String idName) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0 && id != 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new NoSuchElementException("no view " + idName);
    }

    /** A finger's down and up at the centre of the topmost visible view showing exactly this text, through its window. */
    private void tap(String text) throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = showing(roots.get(i), text);
            if (v == null) continue;
            int[] xy = new int[2];
            v.getLocationInWindow(xy);
            float x = xy[0] + v.getWidth() / 2f;
            float y = xy[1] + v.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            roots.get(i).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            roots.get(i).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            pass(200);
            return;
        }
        throw new NoSuchElementException("no view " + text);
    }

    /** The last (drawn topmost) view on screen under v whose text is exactly this, or null. */
    private static View showing(View v, String text) {
        View found = v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect())
                && text.equals(((TextView) v).getText().toString()) ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inner = showing(((ViewGroup) v).getChildAt(i), text);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    /** A finger dragged across the middle 80% of the view (through its window), held still before it lifts. */
    private static void swipe(View v, boolean up) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f;
        float from = xy[1] + v.getHeight() * (up ? 0.9f : 0.1f);
        float to = xy[1] + v.getHeight() * (up ? 0.1f : 0.9f);
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, x, to, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, to, 0));
    }

    private void shot(File png) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            System.out.println("[app] no window to shoot");
            return;
        }
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] xy = new int[2];
            root.getLocationOnScreen(xy);
            canvas.save();
            canvas.translate(xy[0], xy[1]);
            root.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app] screenshot " + png.getAbsolutePath());
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " @" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getLeft() + "," + v.getTop()
                + " " + v.getWidth() + "x" + v.getHeight() + "]" + vis);
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
