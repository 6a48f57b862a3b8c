/*
 * Drives MainActivity through Robolectric to check the tab shell, a recreated screen, the two-step
 * back exit, the update check and the hot-patch download. Most tests build the screen through
 * start(), which runs the activity to resumed, drains pending work with Host.idle and returns the
 * MainFragment in main_content_layout. The field main holds the live controller so tearDown can
 * destroy it. tearDown also publishes app version "1" and patch "0" again, so versions one test
 * publishes do not reach the next test.
 */
package com.iss.citycloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.TextView;

import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Screens;
import com.iss.citycloud.activity.news.WenZhengDetailActivity;
import com.iss.citycloud.fragment.HomepageFragment;
import com.iss.citycloud.fragment.InformationFragment;
import com.iss.citycloud.fragment.MainFragment;
import com.iss.citycloud.fragment.MyFragment;
import com.iss.citycloud.fragment.affair.AffairFragment;
import com.iss.citycloud.fragment.life.LifeFragment;
import com.iss.citycloud.util.FileManage;
import com.iss.citycloud.view.UpdateDialog;
import com.tencent.tinker.lib.service.TinkerPatchService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.yokeyword.fragmentation.ISupportFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The launcher's five tabs, back twice to leave, the update check and the hot patch. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Assigned by start() or directly by a test; tearDown dereferences it, so each test has to
     * build an activity.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // The backend is reset before the activity is destroyed, so nothing the teardown triggers
        // can see a version a test published.
        Host.backend().publishApp("1", "/files/seed/citycloud.apk");
        Host.backend().publishPatch("0", "");
        main.pause().stop().destroy();
    }

    private MainFragment start() {
        // setup() runs create, start, post-create and resume; the idle lets the shell add its
        // child pages before the fragment lookup.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle();
        return (MainFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_content_layout);
    }

    private UpdateDialog updateDialog() {
        // Null whenever no fragment is added under "updateDialog", which is why the tests poll
        // this rather than keep the result.
        return (UpdateDialog) main.get().getSupportFragmentManager().findFragmentByTag("updateDialog");
    }

    private static String read(File file) throws IOException {
        // Whole file as UTF-8, to compare with the placeholder text the backend serves for each
        // seed file.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void opensOnTheHomeTabAndEachTabShowsItsPage() {
        MainFragment shell = start();
        int[] tabs = {R.id.mainfg_tab_home, R.id.mainfg_tab_work, R.id.mainfg_tab_live, R.id.mainfg_tab_news, R.id.mainfg_tab_me};
        Class<?>[] pages = {HomepageFragment.class, AffairFragment.class, LifeFragment.class, InformationFragment.class, MyFragment.class};
        // Indexes into tabs and pages: home first, then me, news, live and work, then home again,
        // so each tab is clicked once and leaving every page is covered. Step 0 clicks nothing and
        // checks the state the screen opens in.
        int[] order = {0, 4, 3, 2, 1, 0};
        for (int step = 0; step < order.length; step++) {
            int selected = order[step];
            if (step > 0) {
                main.get().findViewById(tabs[selected]).performClick();
                Host.idle();
                // Home expects standard_bg and every other tab white; e.g. step 1 selects index 4
                // (me), so the bar must be white.
                int bar = ContextCompat.getColor(main.get(), selected == 0 ? R.color.standard_bg : R.color.white);
                assertEquals(bar, main.get().getWindow().getStatusBarColor());
            }
            // After each step exactly one page is visible and one tab selected: page i is hidden
            // exactly when i differs from the selected index.
            for (int i = 0; i < tabs.length; i++) {
                @SuppressWarnings("unchecked")
                ISupportFragment page = shell.findChildFragment((Class<ISupportFragment>) pages[i]);
                assertEquals(pages[i].getSimpleName(), i != selected, ((android.support.v4.app.Fragment) page).isHidden());
                assertEquals(i == selected, main.get().findViewById(tabs[i]).isSelected());
            }
        }

        // getNextStartedActivity consumes the started intent, so this checks the activity the
        // wenzheng entry opens and nothing earlier.
        main.get().findViewById(R.id.mainfg_tab_news).performClick();
        Host.idle();
        main.get().findViewById(R.id.information_wenzheng).performClick();
        assertEquals(WenZhengDetailActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedScreenKeepsTheChosenTab() {
        start();
        main.get().findViewById(R.id.mainfg_tab_me).performClick();
        Host.idle();
        // recreate() destroys and rebuilds the activity with its saved state, as a configuration
        // change would.
        main.recreate();
        Host.idle();
        // One fragment means the shell was restored rather than added a second time next to the
        // restored one.
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().size());
        // Looked up again because the shell from before recreate belongs to the destroyed
        // activity.
        MainFragment shell = (MainFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_content_layout);
        assertTrue(main.get().findViewById(R.id.mainfg_tab_me).isSelected());
        main.get().findViewById(R.id.mainfg_tab_work).performClick();
        Host.idle();
        assertTrue(shell.findChildFragment(MyFragment.class).isHidden());
        assertFalse(shell.findChildFragment(AffairFragment.class).isHidden());
        assertFalse(main.get().findViewById(R.id.mainfg_tab_me).isSelected());
    }

    @Test
    public void backOnceAsksAgainAndTwiceEndsTheApp() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Host.forbidExit turns System.exit into a SecurityException whose message carries the
        // call; the finally block lifts this even when an assertion throws.
        Host.forbidExit();
        try {
            // The first back only shows the press-again toast and leaves the activity running.
            main.get().dispatchKeyEvent(back);
            assertEquals("再按一次退出程序", Screens.lastToast());
            assertFalse(main.get().isFinishing());
            try {
                main.get().dispatchKeyEvent(back);
                fail("the second back should end the process");
            } catch (SecurityException exit) {
                assertEquals("System.exit(0)", exit.getMessage());
            }
            assertTrue(main.get().isFinishing());
        } finally {
            Host.allowExit();
        }
    }

    @Test
    public void aHigherVersionOnTheServerOffersTheApkAndALowerOneDoesNot() throws IOException {
        Host.backend().publishApp("0", "/files/seed/citycloud-0.apk");
        start();
        // Version "0" is below the installed one: the test waits for the update tag's log line
        // written once the version file is downloaded, then idles so a dialog would have been
        // added by now.
        Host.waitUntil(() -> ShadowLog.getLogsForTag("update").stream()
                .anyMatch(log -> log.msg.startsWith("app版本文件下载成功")), "the version check");
        Host.idle();
        assertNull(updateDialog());
        // Destroyed by hand because start() below replaces main, and tearDown only destroys the
        // controller it holds then.
        main.pause().stop().destroy();

        Host.backend().publishApp("2", "/files/seed/citycloud-2.apk");
        start();
        Host.waitUntil(() -> updateDialog() != null, "the update dialog");
        // Kept before the click because the dialog is removed when the download ends; the held
        // view still shows the last percentage, "100%".
        TextView percent = updateDialog().getView().findViewById(R.id.update_percent);
        updateDialog().getView().findViewById(R.id.update_yes).performClick();
        // The download runs off the main thread, so the installer intent is polled for instead of
        // read at once.
        Host.waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null, "the installer");
        Intent install = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's data URI points at the downloaded file, whose content must be the
        // placeholder served for citycloud-2.apk.
        assertEquals("placeholder apk for seed/citycloud-2.apk", read(new File(install.getData().getPath())));
        assertEquals("100%", percent.getText().toString());
        assertNull(updateDialog());
    }

    @Test
    public void aNewerPatchIsDownloadedAndHandedToTinker() throws Exception {
        Host.backend().publishPatch("3", "/files/seed/patch-3.apk");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // the looper alone (Host.idle would run the patch service): wait for Tinker's start of its patch service
        Application app = RuntimeEnvironment.getApplication();
        // Up to 30 s, in 20 ms sleeps, with the main looper drained on each pass.
        long deadline = System.currentTimeMillis() + 30_000;
        Intent patch = null;
        while (patch == null) {
            assertTrue("timed out waiting for the patch service", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every started service on each pass and keeps the one for TinkerPatchService;
            // the others are dropped.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (new ComponentName(app, TinkerPatchService.class).equals(started.getComponent())) patch = started;
            }
        }
        // Canonical paths are compared so a relative or differently written CRASH_DOWN_LOCATION
        // still matches the file under it named patch_signed_7zip.apk.
        File downloaded = new File(TinkerPatchService.getPatchPathExtra(patch));
        assertEquals(new File(FileManage.CRASH_DOWN_LOCATION, "patch_signed_7zip.apk").getCanonicalPath(), downloaded.getCanonicalPath());
        assertEquals("placeholder apk for seed/patch-3.apk", read(downloaded));
    }
}
