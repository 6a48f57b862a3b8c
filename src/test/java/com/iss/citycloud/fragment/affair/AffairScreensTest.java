/*
 * Robolectric tests for the affair tab and its paged service list, AffairDetailActivity.
 * Screens.chooseCity selects the city for the requests that follow. The detail screen is started
 * from the intent the tab recorded, so the extras the tab builds are what the list screen reads.
 * The tests cover an error and its retry, the switch between topics and departments, paging to the
 * last page, reloading on CityChangeEvent, and recreating the activity. A separate test covers a
 * grouping with no entries.
 */
package com.iss.citycloud.fragment.affair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Screens;
import com.iss.citycloud.activity.detail.AffairDetailActivity;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.entity.HRPersonalTagList;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The affair tab (topics and departments, its error and retry) and an affair's paged service list. */
@RunWith(RobolectricTestRunner.class)
public class AffairScreensTest {

    /**
     * Collects every adapter item, not only the laid-out rows. Tag beans are replaced by their
     * names and other items, such as the plain "全部" entry, are kept as they are, so each result
     * can be compared with a list of strings.
     */
    private static List<Object> items(AdapterView<?> view) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            Object item = view.getAdapter().getItem(i);
            items.add(item instanceof HRPersonalTagList.ResultBean.Bean ? ((HRPersonalTagList.ResultBean.Bean) item).getName() : item);
        }
        return items;
    }

    /**
     * The first idle lets the grid lay out its children, because getChildAt(position) only returns
     * laid-out views. The view, position and id are all set to position. The second idle lets the
     * click's listener work run.
     */
    private static void tap(AdapterView<?> grid, int position) {
        Host.idle();
        grid.performItemClick(grid.getChildAt(position), position, position);
        Host.idle();
    }

    private static AffairFragment openTab(ActivityController<SupportActivity> host) {
        AffairFragment tab = (AffairFragment) AffairFragment.newInstance();
        host.get().loadRootFragment(android.R.id.content, tab);
        // The null check is needed because gvAffair is only assigned once the fragment's view
        // exists.
        Host.waitUntil(() -> tab.gvAffair != null && tab.gvAffair.getCount() > 0, "affair tab");
        return tab;
    }

    @Test
    public void affairTabRetriesAfterAnErrorAndSwitchesTopicsAndDepartments() {
        // City c999999 is expected to make the tab's load fail, so the error view of the status
        // layout and the empty text both show.
        Screens.chooseCity("c999999");
        ActivityController<SupportActivity> host = Robolectric.buildActivity(SupportActivity.class).setup();
        AffairFragment tab = (AffairFragment) AffairFragment.newInstance();
        host.get().loadRootFragment(android.R.id.content, tab);
        Host.waitUntil(() -> tab.msl_affair != null && tab.msl_affair.findViewById(R.id.mystatus_ext_error).isShown(), "error");
        assertEquals(View.VISIBLE, tab.tv_affair_empty.getVisibility());

        // Choosing c370100 before clicking the error view makes the retry request load that city's
        // data.
        Screens.chooseCity("c370100");
        tab.msl_affair.findViewById(R.id.mystatus_ext_error).performClick();
        Host.waitUntil(() -> tab.gvAffair.getCount() == 4, "topics");
        assertEquals(List.of("生育服务", "就业创业", "交通出行", "住房保障"), items(tab.gvAffair));
        // After a successful load the empty text becomes INVISIBLE, not GONE, and the grid becomes
        // visible.
        assertEquals(View.INVISIBLE, tab.tv_affair_empty.getVisibility());
        assertEquals(View.VISIBLE, tab.gvAffair.getVisibility());

        // The department label swaps the same grid from the four topics to the three sections.
        tab.tvAffairApartment.performClick();
        Host.idle();
        assertEquals(List.of("老年人", "学生", "上班族"), items(tab.gvAffair));
        // Tapping position 2, "上班族", starts AffairDetailActivity. titleL carries the grouping
        // label, titleR the tapped name and id that section's id, jn-s3. datas is the whole
        // ResultBean, which also carries sectionId.
        tap(tab.gvAffair, 2);
        Intent detail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(AffairDetailActivity.class.getName(), detail.getComponent().getClassName());
        Bundle extras = detail.getExtras();
        assertEquals("按部门", extras.getString("titleL"));
        assertEquals("上班族", extras.getString("titleR"));
        assertEquals("jn-s3", extras.getString("id"));
        assertEquals("jn-section-all", ((HRPersonalTagList.ResultBean) extras.getParcelable("datas")).getSectionId());

        Screens.chooseCity("c370200");
        // Posting CityChangeEvent makes the tab reload for c370200, whose list includes "游客".
        EventBus.getDefault().post(new CityChangeEvent());
        Host.waitUntil(() -> items(tab.gvAffair).contains("游客"), "city change");
        host.pause().stop().destroy();
    }

    @Test
    public void affairListPagesAndSwitchesGrouping() {
        Screens.chooseCity("c370100");
        ActivityController<SupportActivity> host = Robolectric.buildActivity(SupportActivity.class).setup();
        AffairFragment tab = openTab(host);
        tab.tvAffairApartment.performClick();
        tap(tab.gvAffair, 2);
        ActivityController<AffairDetailActivity> controller =
                Robolectric.buildActivity(AffairDetailActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        AffairDetailActivity list = controller.get();
        ListView rows = list.findViewById(R.id.swipe_target);
        GridView right = list.findViewById(R.id.gv_detail_right);
        TextView title = list.findViewById(R.id.tv_category_title);
        View swipe = list.findViewById(R.id.stl_affair_detail);
        // The tapped section first loads 4 rows. The right grid shows "全部" followed by the three
        // sections.
        Host.waitUntil(() -> rows.getCount() == 4, "上班族");
        assertEquals("上班族", title.getText().toString());
        assertEquals(List.of("全部", "老年人", "学生", "上班族"), items(right));

        list.findViewById(R.id.tv_affair_menuR).performClick();
        // Choosing "全部" in the right menu reloads from page 1, which holds 5 rows.
        tap(right, 0);
        Host.waitUntil(() -> rows.getCount() == 5, "全部 page 1");
        assertEquals("全部", title.getText().toString());
        // The first pull-up appends page 2 to reach 10 rows. The second pull-up finds no further
        // page, shows the last-page toast and leaves the count at 10.
        Screens.pullUp(swipe, rows);
        Host.waitUntil(() -> rows.getCount() == 10, "全部 page 2");
        Screens.pullUp(swipe, rows);
        assertEquals("当前已经是最后一页啦", Screens.lastToast());
        assertEquals(10, rows.getCount());

        list.findViewById(R.id.tv_affair_menuL).performClick();
        // Position 0 in the left grid switches the grouping to topics, so the right grid lists
        // "全部" and the four topics.
        tap(list.findViewById(R.id.gv_left_detail), 0);
        assertEquals("按主题", ((TextView) list.findViewById(R.id.tv_affair_menuL)).getText().toString());
        assertEquals(List.of("全部", "生育服务", "就业创业", "交通出行", "住房保障"), items(right));
        // The wait also requires a laid-out child, and setSelection(0) with an idle brings the
        // first row on screen so that getChildAt(0) returns it.
        Host.waitUntil(() -> rows.getCount() == 5 && rows.getChildCount() > 0, "按主题 全部");
        rows.setSelection(0);
        Host.idle();
        rows.getChildAt(0).performClick();
        assertEquals("a103", Screens.openedService(list));

        Screens.pullUp(swipe, rows);
        Host.waitUntil(() -> rows.getCount() == 10, "按主题 全部 page 2");
        // Choosing the same city again and posting the event still resets paging: the count drops
        // from 10 rows back to page 1's 5.
        Screens.chooseCity("c370100");
        EventBus.getDefault().post(new CityChangeEvent());
        Host.waitUntil(() -> rows.getCount() == 5, "page 1 again after the city is chosen again");

        // recreate builds a new activity from the same intent, so it loads the intent's "上班族"
        // section again with 4 rows and does not keep the grouping chosen afterwards.
        ListView rotated = controller.recreate().get().findViewById(R.id.swipe_target);
        Host.waitUntil(() -> rotated.getCount() == 4, "上班族 again from page 1");
        controller.pause().stop().destroy();
        host.pause().stop().destroy();
    }

    @Test
    public void aGroupingWithoutEntriesListsNothing() {
        Screens.chooseCity("c370100");
        // The ResultBean is parsed by Gson from literal JSON with one topic and an empty sections
        // array, and is then passed in the intent as datas.
        HRPersonalTagList.ResultBean topicsOnly = new Gson().fromJson("{\"topicId\":\"jn-topic-all\",\"sectionId\":\"jn-section-all\","
                + "\"topics\":[{\"id\":\"jn-t2\",\"name\":\"就业创业\"}],\"sections\":[]}", HRPersonalTagList.ResultBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AffairDetailActivity.class)
                .putExtra("titleL", "按主题").putExtra("titleR", "就业创业").putExtra("id", "jn-t2").putExtra("datas", topicsOnly);
        ActivityController<AffairDetailActivity> controller = Robolectric.buildActivity(AffairDetailActivity.class, intent).setup();
        AffairDetailActivity list = controller.get();
        ListView rows = list.findViewById(R.id.swipe_target);
        Host.waitUntil(() -> rows.getCount() == 3, "就业创业");

        list.findViewById(R.id.tv_affair_menuL).performClick();
        // Position 1 switches the grouping to departments. With no sections, the title falls back
        // to "全部", the right grid is empty and the list ends up with 0 rows.
        tap(list.findViewById(R.id.gv_left_detail), 1);
        assertEquals("按部门", ((TextView) list.findViewById(R.id.tv_affair_menuL)).getText().toString());
        assertEquals("全部", ((TextView) list.findViewById(R.id.tv_category_title)).getText().toString());
        assertEquals(List.of(), items(list.findViewById(R.id.gv_detail_right)));
        Host.waitUntil(() -> rows.getCount() == 0, "no rows");
        controller.pause().stop().destroy();
    }
}
