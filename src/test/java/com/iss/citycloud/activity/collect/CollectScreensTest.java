/*
 * Drives the my-services screens under Robolectric for a user registered in setUp, and checks both
 * the rows on screen and what the server returns afterwards. Most tests first seed scenes and
 * their apps over HTTP in openWith, then open MyServiceActivity and wait until its ListView shows
 * exactly those rows. Row order and contents are checked twice: once on screen, and again by
 * re-reading the scenes with the "check" tag from the shared Events queue. openWith sets the
 * controller field and tearDown closes it; a test that never opens the list leaves it null.
 */
package com.iss.citycloud.activity.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.network.v1.entity.HRUserCreateCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserGetCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserMergeUserScenceService;
import com.iss.citycloud.view.SpecialGridView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My service collections: the list with its arrow menu, the edit page and adding services. */
@RunWith(RobolectricTestRunner.class)
public class CollectScreensTest {
    /**
     * Server replies arrive here. Each HTTP call in this class names a tag, and is followed by an
     * events.next for the same reply type and tag, which blocks until that reply is taken.
     */
    private final Events events = new Events();
    private ActivityController<MyServiceActivity> controller;
    private MyServiceActivity screen;

    @Before
    public void setUp() {
        // Registers and logs in a new phone number before each test, so each test works on its own
        // newly created user.
        Session.register(events, Session.newPhone(), "secret1");
    }

    @After
    public void tearDown() {
        // Activities are taken down before the Events queue is closed, so replies to calls made
        // during shutdown still have a receiver.
        if (controller != null) controller.pause().stop().destroy();
        events.close();
    }

    /**
     * Collects the text of every toast shown so far, in the order shown. Each toast's view is cast
     * to TextView, so a toast with any other view would throw here.
     */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView()).getText().toString());
        }
        return texts;
    }

    private static void awaitToast(String text) {
        // Only the most recent toast counts. An earlier toast with the same text does not end the
        // wait; the failure message lists every toast shown.
        Host.waitUntil(() -> !toasts().isEmpty() && text.equals(toasts().get(toasts().size() - 1)),
                "toast " + text + " (shown: " + toasts() + ")");
    }

    private static void click(View view) {
        // Host.idle runs after each click so the click's follow-up work can run before the next
        // check.
        view.performClick();
        Host.idle();
    }

    private List<HRUserGetCusScenceInfo.ResultInfo> serverScenes() {
        // Uses its own "check" tag, kept apart from the "setup" replies, so a read-back never
        // takes a reply that belongs to seeding.
        HttpV2User.getCusScenceInfo("", "check");
        return events.next(HRUserGetCusScenceInfo.class, "check").getResult();
    }

    private static List<String> names(List<HRUserGetCusScenceInfo.ResultInfo> scenes) {
        List<String> names = new ArrayList<>();
        for (HRUserGetCusScenceInfo.ResultInfo scene : scenes) names.add(scene.getCusname());
        return names;
    }

    private static List<String> appIds(List<HRApplicationInfo> apps) {
        List<String> ids = new ArrayList<>();
        for (HRApplicationInfo app : apps) ids.add(app.getAppId());
        return ids;
    }

    /** Creates the scenes on the server (the last one with these apps) and opens my services on them. */
    private void openWith(String appIds, String... scenes) {
        // Each create waits for its reply before the next starts, so scenes reach the server in
        // argument order; the row-order checks depend on this.
        for (String name : scenes) {
            HttpV2User.createCusScenceInfo(name, "setup");
            events.next(HRUserCreateCusScenceInfo.class, "setup");
        }
        List<HRUserGetCusScenceInfo.ResultInfo> created = serverScenes();
        // Only the last scene gets the apps. appIds is a '!'-separated id list; "a201!a202" adds
        // two services.
        HttpV2User.mergeUserScenceService(created.get(created.size() - 1).getScenarioId(), appIds, "setup");
        events.next(HRUserMergeUserScenceService.class, "setup");
        // setup takes the activity through create, start and resume. The activity then loads its
        // scenes itself, so the rows are awaited rather than read at once.
        controller = Robolectric.buildActivity(MyServiceActivity.class).setup();
        screen = controller.get();
        awaitRows(scenes);
    }

    private void awaitRows(String... names) {
        // The whole list is compared, so the wait needs both the same count and the same order.
        List<String> expected = List.of(names);
        Host.waitUntil(() -> expected.equals(rowNames()), "rows " + expected + " (shown: " + rowNames() + ")");
    }

    private List<String> rowNames() {
        List<String> shown = new ArrayList<>();
        // Reads only the rows the ListView has laid out as children, not the adapter's full count,
        // so this holds while every row fits on screen.
        for (int i = 0; i < screen.lv_myservice.getChildCount(); i++) {
            shown.add(((TextView) row(i).findViewById(R.id.tv_scene_title)).getText().toString());
        }
        return shown;
    }

    private View row(int i) {
        return screen.lv_myservice.getChildAt(i);
    }

    /** Opens the arrow menu of row i and picks an entry. */
    private void menu(int i, int entry) {
        // The row's arrow must show the overlay menu, and choosing an entry must hide it again.
        // Both are asserted around the clicks.
        click(row(i).findViewById(R.id.iv_scene_arrow));
        assertEquals(View.VISIBLE, screen.rl_myservice_overlay.getVisibility());
        click(screen.findViewById(entry));
        assertEquals(View.GONE, screen.rl_myservice_overlay.getVisibility());
    }

    @Test
    public void scenesAreListedAddedAndTheirServicesOpened() {
        openWith("a201!a202!a203!a204!a205", "出行");
        GridView apps = row(0).findViewById(R.id.mgv_scene_item);
        // Five apps were merged into the scene, but the row's grid shows four cells; this count is
        // pinned here.
        assertEquals(4, apps.getChildCount());
        assertEquals("公交查询", ((TextView) apps.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The add button creates a scene with no services at the end of the list, so its row shows
        // the empty text.
        click(screen.findViewById(R.id.tv_myservice_add));
        awaitToast("添加成功");
        awaitRows("出行", "未命名");
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.tv_empty_font).getVisibility());
        assertEquals(List.of("出行", "未命名"), names(serverScenes()));

        // Cell 1 follows the merge order "a201!a202…", so it is a202. The click starts
        // ServiceNavigationActivity with the app as the serializable "applicationinfo" extra.
        click(((GridView) row(0).findViewById(R.id.mgv_scene_item)).getChildAt(1));
        Intent service = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServiceNavigationActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("a202", ((HRApplicationInfo) service.getSerializableExtra("applicationinfo")).getAppId());
    }

    @Test
    public void aSceneMovesUpDownToTopAndBottomThenIsDeleted() {
        openWith("''", "A", "B", "C");
        // Moving the first row up and the last row down are refused with a toast each, and the
        // server order stays A, B, C.
        menu(0, R.id.tv_myservice_up);
        awaitToast("已经在第一个了");
        menu(2, R.id.tv_myservice_bottom);
        awaitToast("已经在最后一个了");
        assertEquals(List.of("A", "B", "C"), names(serverScenes()));

        // Trace: down on A gives B,A,C; top on C (row 2) gives C,B,A; bottom on C (row 0) gives
        // B,A,C; up on A (row 2) gives B,C,A.
        menu(0, R.id.tv_myservice_down);
        awaitRows("B", "A", "C");
        menu(2, R.id.tv_myservice_top);
        awaitRows("C", "B", "A");
        menu(0, R.id.tv_myservice_bottom);
        awaitRows("B", "A", "C");
        menu(2, R.id.tv_myservice_up);
        awaitRows("B", "C", "A");
        assertEquals(List.of("B", "C", "A"), names(serverScenes()));

        // Row 1 is C, so deleting it leaves B, A both on screen and on the server.
        menu(1, R.id.tv_myservice_delete);
        awaitToast("删除成功");
        awaitRows("B", "A");
        assertEquals(List.of("B", "A"), names(serverScenes()));
    }

    @Test
    public void theEightCellGridShowsEachServicesNameAndIcon() {
        HRApplicationInfo app = new Gson().fromJson("{\"appId\":\"a201\",\"appName\":\"公交查询\",\"fileUrl\":\"http://example.com/bus.png\"}",
                HRApplicationInfo.class);
        List<HRApplicationInfo> apps = new ArrayList<>(List.of(app));
        // Calls the adapter directly with a null convertView, so a new cell is inflated. The
        // GridView serves only as the parent for inflation.
        View cell = new MaxEightGridAdapter(apps).getView(0, null, new GridView(RuntimeEnvironment.getApplication()));
        assertEquals("公交查询", ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        // A non-null controller shows that an image request was set for the app's fileUrl.
        assertNotNull(((SimpleDraweeView) cell.findViewById(R.id.sdv_pic)).getController());
    }

    @Test
    public void aCollectionIsRenamedAndItsServicesRemovedAndAdded() {
        HttpV2Service.getCityList("city");
        // Caches the first city from the live city list before the edit screen is opened.
        CacheManage.setV2CityInfo(events.next(HRServiceGetCityList.class, "city").getResult().get(0));
        openWith("a201!a202", "出行");
        menu(0, R.id.tv_myservice_enter);
        // The intent started by the "enter" entry is handed to a new controller, so MyEditActivity
        // gets the extras the list screen put in it.
        ActivityController<MyEditActivity> edit =
                Robolectric.buildActivity(MyEditActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        MyEditActivity editor = edit.get();
        SpecialGridView grid = editor.homeEdit_content_gv;
        assertEquals("出行", editor.et_myEdit_title.getText().toString());
        assertEquals(2, grid.getChildCount());

        // The first confirm click switches into edit mode and relabels the button. The second
        // click, with the title cleared, shows the empty-title toast.
        click(editor.tv_myEdit_confirm);
        assertEquals("保存", editor.tv_myEdit_confirm.getText().toString());
        editor.et_myEdit_title.setText("");
        click(editor.tv_myEdit_confirm);
        awaitToast("标题不能为空");

        // Deleting cell 0 (a201) shifts a202 to index 0. After that, child 1 is the cell that
        // starts AddServiceActivity for a result.
        click(grid.getChildAt(0).findViewById(R.id.rl_edit_delete));
        assertEquals("地铁出行", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_edit_describe)).getText().toString());
        editor.et_myEdit_title.setText("通勤");
        click(grid.getChildAt(1));
        Intent add = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The editor is paused and stopped while the add screen is in front, as it would be when
        // covered.
        edit.pause().stop();
        ActivityController<AddServiceActivity> adding = Robolectric.buildActivity(AddServiceActivity.class, add).setup();
        AddServiceActivity addScreen = adding.get();
        Host.waitUntil(() -> addScreen.homeAddService_info_lv.getChildCount() == 3, "社保服务 list");
        assertEquals(5, addScreen.ver_add.getChildCount());
        assertEquals("就业创业", addScreen.hor_add.getTabAt(1).getText().toString());
        TextView addFirst = addScreen.homeAddService_info_lv.getChildAt(0).findViewById(R.id.tv_add_add);
        assertEquals("添加", addFirst.getText().toString());
        // Tapping add switches the label from the add text to the added text on the same view.
        click(addFirst);
        assertEquals("已添加", addFirst.getText().toString());

        click(addScreen.ver_add.getChildAt(1));
        Host.waitUntil(() -> "公共交通".equals(addScreen.hor_add.getTabAt(0).getText().toString())
                && addScreen.homeAddService_info_lv.getChildCount() == 2, "公共交通 list");
        // a202 is still in the collection, so its row in the second category opens already marked
        // as added.
        TextView metro = addScreen.homeAddService_info_lv.getChildAt(1).findViewById(R.id.tv_add_add);
        assertEquals("已添加", metro.getText().toString());
        click(addScreen.homeAddService_info_lv.getChildAt(0).findViewById(R.id.tv_add_add));
        click(addScreen.findViewById(R.id.iv_title_back));
        assertTrue(addScreen.isFinishing());
        assertEquals(888, shadowOf(addScreen).getResultCode());
        List<HRApplicationInfo> returned = shadowOf(addScreen).getResultIntent().getExtras().getParcelableArrayList("apps");
        // The result code is 888, and "apps" holds the kept a202 followed by a101 and a201 in the
        // order they were tapped.
        assertEquals(List.of("a202", "a101", "a201"), appIds(returned));
        // The result is delivered by hand with the original request intent, then the editor is
        // brought back to the front.
        shadowOf(editor).receiveResult(add, 888, shadowOf(addScreen).getResultIntent());
        adding.pause().stop().destroy();
        edit.restart().resume();
        Host.idle();
        // The three returned apps give four grid children, and the title typed before leaving
        // survives the round trip.
        assertEquals(4, grid.getChildCount());
        assertEquals("通勤", editor.et_myEdit_title.getText().toString());

        click(editor.tv_myEdit_confirm);
        // Both the title toast and the services toast are needed; containsAll accepts them in
        // either order.
        Host.waitUntil(() -> toasts().containsAll(List.of("标题修改成功", "修改成功")), "toasts 标题修改成功 and 修改成功");
        assertTrue(editor.isFinishing());
        edit.pause().stop().destroy();
        HRUserGetCusScenceInfo.ResultInfo scene = serverScenes().get(0);
        assertEquals("通勤", scene.getCusname());
        assertEquals(List.of("a202", "a101", "a201"), appIds(scene.getApplication()));
    }
}
