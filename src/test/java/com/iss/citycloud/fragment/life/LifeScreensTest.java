/*
 * Robolectric tests for the life tab and its paged category list, LifeDetailActivity. The tab's
 * left menu lists "推荐服务" followed by the categories. Picking a category hides the recommended grid
 * and shows its second-level rows, each with its own app grid and an "all" link. The detail test
 * starts LifeDetailActivity from the intent that link recorded. It then pages to the last page,
 * switches category, refreshes and recreates the activity. A CityChangeEvent reloads the tab for
 * another city.
 */
package com.iss.citycloud.fragment.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Screens;
import com.iss.citycloud.activity.detail.LifeDetailActivity;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The life tab (recommended grid, a category's second-level lists) and a category's paged service list. */
@RunWith(RobolectricTestRunner.class)
public class LifeScreensTest {

    /**
     * Reads the text of each laid-out child, not each adapter item, so only rows already rendered
     * are counted. A textId of 0 means the child itself is the TextView; any other id is looked up
     * inside each child.
     */
    private static List<String> texts(ViewGroup group, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            texts.add(((TextView) (textId == 0 ? child : child.findViewById(textId))).getText().toString());
        }
        return texts;
    }

    /**
     * This tap does not idle first, so callers wait until the grid has children before calling it.
     */
    private static void tap(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        Host.idle();
    }

    private static LifeFragment openTab(ActivityController<SupportActivity> host) {
        LifeFragment tab = (LifeFragment) LifeFragment.newInstance();
        host.get().loadRootFragment(android.R.id.content, tab);
        // The tab counts as loaded once the left menu has more than one child and the recommended
        // grid has laid out at least one cell.
        Host.waitUntil(() -> tab.llLeftMenu != null && tab.llLeftMenu.getChildCount() > 1 && tab.gvLife.getChildCount() > 0, "life tab");
        return tab;
    }

    /** Opens a scene in the left menu and waits for its second-level rows. */
    private static void openScene(LifeFragment tab, int index, int rows) {
        tab.llLeftMenu.getChildAt(index).performClick();
        // The wait needs both the second-level list to be visible and the exact number of laid-out
        // rows.
        Host.waitUntil(() -> tab.lvLife.getVisibility() == View.VISIBLE && tab.lvLife.getChildCount() == rows, "scene " + index);
    }

    @Test
    public void lifeTabShowsRecommendedAppsAndACategorysSecondLevelLists() {
        Screens.chooseCity("c370100");
        ActivityController<SupportActivity> host = Robolectric.buildActivity(SupportActivity.class).setup();
        LifeFragment tab = openTab(host);
        assertEquals(List.of("推荐服务", "社会保障", "交通出行", "生活缴费", "医疗健康", "政务办事"), texts(tab.llLeftMenu, 0));
        // The recommended grid shows four apps, and tapping position 1, "预约挂号", opens service
        // a401.
        assertEquals(List.of("社保查询", "预约挂号", "公积金查询", "水费缴纳"), texts(tab.gvLife, R.id.tv_name));
        tap(tab.gvLife, 1);
        assertEquals("a401", Screens.openedService(host.get()));

        // Index 3 is "生活缴费". Opening it hides the recommended grid (GONE) and shows two
        // second-level rows.
        openScene(tab, 3, 2);
        assertEquals(View.GONE, tab.gvLife.getVisibility());
        assertEquals(List.of("水电燃气", "通讯服务"), texts(tab.lvLife, R.id.tv_second_title)); // 有线电视 has no apps
        // The second row's nested grid holds only "话费充值", and clicking it opens a304.
        ViewGroup second = tab.lvLife.getChildAt(1).findViewById(R.id.gv_life_item);
        assertEquals(List.of("话费充值"), texts(second, R.id.tv_name));
        second.getChildAt(0).performClick();
        assertEquals("a304", Screens.openedService(host.get()));

        // The "all" link on row 0 starts LifeDetailActivity. Its extras carry both titles, the
        // second-level id jn-31, the first-level id jn-3 and scene1Data. scene1Data has 5 entries,
        // one for each left-menu category other than "推荐服务" (6 − 1).
        tab.lvLife.getChildAt(0).findViewById(R.id.tv_font_all).performClick();
        Intent all = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(LifeDetailActivity.class.getName(), all.getComponent().getClassName());
        Bundle extras = all.getExtras();
        assertEquals("生活缴费", extras.getString("titleL"));
        assertEquals("水电燃气", extras.getString("titleR"));
        assertEquals("jn-31", extras.getString("selectScene2Id"));
        assertEquals("jn-3", extras.getString("selectScene1Id"));
        assertEquals(5, extras.getParcelableArrayList("scene1Data").size());

        Screens.chooseCity("c370200");
        EventBus.getDefault().post(new CityChangeEvent());
        // After the city change the tab is back on its recommended grid, which is visible with 2
        // cells, and the menu includes "旅游休闲".
        Host.waitUntil(() -> texts(tab.llLeftMenu, 0).contains("旅游休闲") && tab.gvLife.getChildCount() == 2, "city change");
        assertEquals(View.VISIBLE, tab.gvLife.getVisibility());
        host.pause().stop().destroy();
    }

    @Test
    public void categoryListPagesToItsLastPageAndSwitchesCategory() {
        Screens.chooseCity("c370100");
        ActivityController<SupportActivity> host = Robolectric.buildActivity(SupportActivity.class).setup();
        LifeFragment tab = openTab(host);
        // Index 5 is "政务办事", whose first second-level row is "证照办理".
        openScene(tab, 5, 2);
        tab.lvLife.getChildAt(0).findViewById(R.id.tv_font_all).performClick();
        ActivityController<LifeDetailActivity> controller =
                Robolectric.buildActivity(LifeDetailActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        LifeDetailActivity list = controller.get();
        ListView rows = list.findViewById(R.id.swipe_target);
        GridView right = list.findViewById(R.id.gv_detail_right);
        TextView title = list.findViewById(R.id.tv_category_title);
        View swipe = list.findViewById(R.id.stl_affair_detail);
        // The list first loads "证照办理" with 4 rows, and the right grid holds "全部" plus two entries.
        Host.waitUntil(() -> rows.getChildCount() == 4 && right.getCount() == 3, "证照办理");
        assertEquals("证照办理", title.getText().toString());

        list.findViewById(R.id.tv_affair_menuR).performClick();
        Host.idle();
        View overlay = list.findViewById(R.id.ll_affairDet_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(List.of("全部", "证照办理", "住房公积金"), texts(right, R.id.tv_overlay_name));
        tap(right, 0);
        // Tapping an entry hides the overlay that the right menu button opened.
        assertEquals(View.GONE, overlay.getVisibility());
        // "全部" for "政务办事" loads 5 rows on page 1 and 6 rows after page 2. The next pull-up shows
        // the last-page toast and the count stays at 6.
        Host.waitUntil(() -> rows.getCount() == 5, "政务办事 page 1");
        Screens.pullUp(swipe, rows);
        Host.waitUntil(() -> rows.getCount() == 6, "政务办事 page 2");
        Screens.pullUp(swipe, rows);
        assertEquals("当前已经是最后一页啦", Screens.lastToast());
        assertEquals(6, rows.getCount());

        list.findViewById(R.id.tv_affair_menuL).performClick();
        Host.idle();
        tap(list.findViewById(R.id.gv_left_detail), 0);
        // Waiting until item 1 of the right grid is "社保服务" shows that the second-level list for
        // "社会保障" has replaced the old one. The title resets to "全部".
        Host.waitUntil(() -> right.getCount() == 3 && "社保服务".equals(right.getAdapter().getItem(1)), "社会保障");
        assertEquals("社会保障", ((TextView) list.findViewById(R.id.tv_affair_menuL)).getText().toString());
        assertEquals("全部", title.getText().toString());
        Host.waitUntil(() -> rows.getCount() == 5, "社会保障 apps");
        rows.setSelection(0);
        Host.idle();
        rows.getChildAt(0).performClick();
        assertEquals("a101", Screens.openedService(list));
        ((SwipeToLoadLayout) swipe).setRefreshing(true);
        // setRefreshing(true) starts a reload, and the list's translationY returning to 0 marks
        // its end. The count is still 5 with a101 first, so the refresh replaces the rows instead
        // of appending to them.
        Host.waitUntil(() -> rows.getTranslationY() == 0, "社会保障 refreshed");
        assertEquals(5, rows.getCount());
        assertEquals("a101", ((HRApplicationInfo) rows.getAdapter().getItem(0)).getAppId());

        // The recreated activity reads the original intent again and returns to "证照办理" page 1 with
        // 4 rows.
        ListView rotated = controller.recreate().get().findViewById(R.id.swipe_target);
        Host.waitUntil(() -> rotated.getCount() == 4, "证照办理 again from page 1");
        controller.pause().stop().destroy();
        host.pause().stop().destroy();
    }
}
