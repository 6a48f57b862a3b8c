/*
 * Robolectric tests drive the news tab inside a SupportActivity host. They check the topic list
 * and its nine-grid image cells, and which activity each click starts. They also check that both
 * detail screens hide their loading layout after a delay, and that the publish-success dialog
 * dismisses itself. Delays are tested by advancing the paused main looper's clock in whole
 * seconds, with a check on each side of the expected moment.
 */
package com.iss.citycloud.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.news.WenZhengDetailActivity;
import com.iss.citycloud.activity.news.ZhuTiDetailActivity;
import com.iss.citycloud.widget.InformationPublishSuccessDialog;
import com.iss.citycloud.widget.ninegridview.NineGridlayout;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The news tab's topic rows with their nine-grid images, the two detail screens, the publish-success dialog. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /**
     * Runs every task posted to the main looper up to the given number of seconds ahead. The
     * timing tests step 2 seconds and then 1, so a delay that ends after 2 seconds but by 3
     * seconds passes.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void newsTabListsRowsWithImagesAndOpensEachDetailScreen() {
        ActivityController<SupportActivity> host = Robolectric.buildActivity(SupportActivity.class).setup();
        host.get().loadRootFragment(android.R.id.content, InformationFragment.newInstance());
        // The list is read only after Host.idle, so work posted while the fragment was loading has
        // already run.
        Host.idle();
        RecyclerView list = host.get().findViewById(R.id.information_zhuti_list);
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 1 is expected to hold one image, row 2 two and row 3 three. A non-null Fresco
        // controller on the first cell shows that an image request was bound to it.
        for (int position = 1; position <= 3; position++) {
            NineGridlayout grid = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.nine_grid_layout);
            assertEquals(position, grid.getChildCount());
            assertNotNull(((SimpleDraweeView) grid.getChildAt(0)).getController());
        }

        host.get().findViewById(R.id.information_wenzheng).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the row click
        // sees only that later start.
        assertEquals(WenZhengDetailActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        Host.idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(ZhuTiDetailActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing, stopping and destroying the host tears the fragment down before the next test.
        host.pause().stop().destroy();
    }

    @Test
    public void detailScreensShowLoadingThenContentAndBackClosesThem() {
        // Both detail screens share the same loading and back behaviour, so one loop checks each
        // of them with an empty Intent.
        for (Class<? extends Activity> screen : new Class[]{WenZhengDetailActivity.class, ZhuTiDetailActivity.class}) {
            ActivityController<? extends Activity> detail = Robolectric.buildActivity(screen, new Intent()).setup();
            View loading = detail.get().findViewById(R.id.mystatus_ext_loading_layout);
            assertEquals(View.VISIBLE, loading.getVisibility());
            idleFor(2);
            // The layout is still visible at 2 seconds and gone at 3, which places the hide
            // between those two moments.
            assertEquals(View.VISIBLE, loading.getVisibility());
            idleFor(1);
            assertEquals(View.GONE, loading.getVisibility());

            detail.get().findViewById(R.id.iv_back).performClick();
            // isFinishing shows that the back button finishes the activity.
            assertTrue(detail.get().isFinishing());
            detail.pause().stop().destroy();
        }
    }

    @Test
    public void publishSuccessDialogShowsItsMessageAndDismissesItselfAfterThreeSeconds() {
        ActivityController<SupportActivity> host = Robolectric.buildActivity(SupportActivity.class).setup();
        InformationPublishSuccessDialog dialog = new InformationPublishSuccessDialog(host.get());
        dialog.setMsg("发布成功");
        dialog.show();
        // The text passed to setMsg before show must appear in the dialog's tv_publish_success
        // view.
        assertEquals("发布成功", ((TextView) dialog.findViewById(R.id.tv_publish_success)).getText().toString());
        idleFor(2);
        assertTrue(dialog.isShowing());
        idleFor(1);
        assertFalse(dialog.isShowing());
        host.pause().stop().destroy();
    }
}
