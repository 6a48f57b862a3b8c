/*
 * Robolectric tests that drive XiaoMiActivity's chat through its real views, then read back the
 * adapter's items and the bubbles built from them. Each test opens the screen, sends questions or
 * taps tags, and checks the numeric item type, the rendered texts and what was logged under the
 * MSC tag. The before hook registers a session and caches 青岛市 as the city, so a weather question
 * that names no city resolves to it. The helpers share the screen field, and tearDown destroys the
 * controller that only open assigns, so every test must call open.
 */
package com.iss.citycloud.activity.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechRecognizer;
import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.activity.WebActivity;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.network.v1.entity.HRXMAnswer;
import com.iss.citycloud.network.v1.entity.HttpResultXiaoMi;
import com.iss.citycloud.util.ACache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The assistant's chat (welcome, help, weather, answers, services, categories, voice) and its language. */
@RunWith(RobolectricTestRunner.class)
public class XiaoMiActivityTest {
    /**
     * Collects the replies of the registration and city-list requests made in the before hook;
     * closed in tearDown.
     */
    private final Events events = new Events();
    private ActivityController<XiaoMiActivity> controller;
    private XiaoMiActivity screen;

    /** Logged in, with 青岛市 as the current city. */
    @Before
    public void logInWithACity() {
        Session.register(events, Session.newPhone(), "123456");
        HttpV2Service.getCityList("test");
        // The reply is taken by the same "test" tag the request was sent with; only the entry
        // named 青岛市 is cached, so if the list lacks it no city is set and the second weather
        // assertion fails.
        for (HRServiceGetCityList.ResultBean city : events.next(HRServiceGetCityList.class, "test").getResult()) {
            if (city.getCitysiteName().equals("青岛市")) CacheManage.setV2CityInfo(city);
        }
    }

    @After
    public void tearDown() {
        // The language test destroys its first controller itself and then calls open again, which
        // reassigns controller, so this line tears down the second screen.
        controller.pause().stop().destroy();
        events.close();
    }

    /** Opens the chat and waits for the welcome (bubble 0). */
    private void open() {
        controller = Robolectric.buildActivity(XiaoMiActivity.class).setup();
        screen = controller.get();
        // One bubble is enough here because the welcome is the first item.
        awaitBubbles(1);
    }

    private void awaitBubbles(int count) {
        // The adapter is checked for null first because it may not exist right after setup; the
        // count is a minimum, so extra bubbles also satisfy the wait.
        Host.waitUntil(() -> screen.chatListAdapter != null && screen.chatListAdapter.getCount() >= count,
                count + " bubbles");
    }

    /** Types the question, sends it and waits until the answer's bubbles are there too. */
    private void ask(String question, int answers) {
        // The count is taken before sending: the wait target is before, plus one question bubble,
        // plus the answers. Right after open, before is 1 and ask(q, 1) waits for 3 bubbles, with
        // the question at 1 and the answer at 2.
        int before = screen.chatListAdapter.getCount();
        screen.xiaomiWenzi.setText(question);
        click(screen.xiaomiSend);
        // Sending must clear the input field.
        assertEquals("", screen.xiaomiWenzi.getText().toString());
        awaitBubbles(before + 1 + answers);
        assertEquals(question, text(bubble(before), R.id.content));
    }

    private static void click(View view) {
        view.performClick();
        Host.idle();
    }

    private int type(int position) {
        // The type chooses the bubble layout; the tests expect 7 for the welcome, 2 for the help
        // list, 6 for weather, 5 for text with tags, 3 for knowledge and 4 for services.
        return ((HttpResultXiaoMi) screen.chatListAdapter.getItem(position)).type;
    }

    private View bubble(int position) {
        // Passing no convertView builds a fresh view for the item, so the check does not depend on
        // what the ListView has laid out.
        return screen.chatListAdapter.getView(position, null, screen.listView);
    }

    private static String text(View bubble, int id) {
        return ((TextView) bubble.findViewById(id)).getText().toString();
    }

    /** the texts of a nested list's rows, each row's texts joined by "|" */
    private static List<String> rows(View bubble, int listId) {
        ViewGroup list = bubble.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    private static String texts(View view) {
        // A TextView yields its text even when it is empty; a group joins its descendants'
        // non-empty texts with "|". A service row gives "社保查询|随时查询个人社保缴费记录", and an empty child
        // adds neither text nor separator.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder joined = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) joined.append(joined.length() > 0 ? "|" : "").append(text);
        }
        return joined.toString();
    }

    /** taps the first clickable tag of a bubble's text */
    private static void tapTag(View bubble) {
        TextView content = bubble.findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Host.idle();
    }

    private static List<String> spoken() {
        List<String> said = new ArrayList<>();
        // ShadowLog keeps entries for the whole test unless cleared, so the last item is the most
        // recent speech; the language test clears it before reopening.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MSC")) said.add(item.msg);
        return said;
    }

    @Test
    public void theWelcomeLeadsToTheHelpList() {
        open();
        assertEquals(7, type(0));
        assertEquals("您好，我是城市小蜜，可以帮您查天气、找服务、问政策。看看我能做什么", text(bubble(0), R.id.content));
        tapTag(bubble(0));
        awaitBubbles(2);
        assertEquals(2, type(1));
        assertEquals("我能帮您做这些", text(bubble(1), R.id.xiaomi_help));
        assertEquals("[查询天气, 查找城市服务, 了解社保政策, 了解公积金政策]", rows(bubble(1), R.id.nestFullListView_1).toString());
    }

    @Test
    public void aWeatherQuestionShowsTheNamedCityOrTheCurrentOne() {
        open();
        // Positions after this question: 0 welcome, 1 question, 2 weather; the second question
        // then lands at 3 and its weather at 4.
        ask("济南天气怎么样", 1);
        assertEquals(6, type(2));
        assertEquals("23°", text(bubble(2), R.id.xiaomi_weather_temperature));
        assertTrue(text(bubble(2), R.id.xiaomi_weather_time).startsWith("济南市 "));
        assertEquals("45", text(bubble(2), R.id.xiaomi_weather_humidity));
        assertTrue(spoken().toString(), spoken().get(spoken().size() - 1).contains("济南市今天天气"));

        // No city is named, so the weather comes for the cached 青岛市.
        ask("今天天气怎么样", 1);
        assertEquals("20°", text(bubble(4), R.id.xiaomi_weather_temperature));
        assertTrue(text(bubble(4), R.id.xiaomi_weather_time).startsWith("青岛市 "));
    }

    @Test
    public void answersAreTextTagsKnowledgeAndServicesOrNotUnderstood() {
        open();
        ask("有什么政策", 1);
        assertEquals(5, type(2));
        assertEquals("您想了解哪方面的政策？社保政策公积金政策", text(bubble(2), R.id.content));
        // Tapping the answer's tag appends two bubbles, knowledge at 3 and services at 4, which is
        // why the wait is for 5.
        tapTag(bubble(2));
        awaitBubbles(5);
        assertEquals(3, type(3));
        assertEquals("[社会保险|社会保险包括养老保险、医疗保险、失业保险、工伤保险和生育保险。\n个人可通过社保查询服务查看缴费记录。]",
                rows(bubble(3), R.id.nestFullListView).toString());
        assertEquals(4, type(4));
        assertEquals(3, rows(bubble(4), R.id.nestFullListView_4).size());
        // Here exactly three service rows come with the link hidden, whereas the 城市服务 answer has
        // five services and shows three rows plus the visible link.
        assertEquals(View.GONE, bubble(4).findViewById(R.id.more_jingxuan).getVisibility());

        ask("公积金怎么取", 1);
        View knowledge = bubble(6);
        assertEquals(3, type(6));
        View content = knowledge.findViewById(R.id.text_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        // Tapping the knowledge header collapses its body.
        knowledge.findViewById(R.id.child_group_rl).performClick();
        assertEquals(View.GONE, content.getVisibility());
        // The spoken text joins the knowledge title and paragraphs with commas.
        assertTrue(spoken().toString(), spoken().get(spoken().size() - 1).endsWith("百科知识,住房公积金提取,"
                + "购买、建造、翻建自住住房或租房自住时，可申请提取住房公积金。,申请材料：身份证、相关合同或发票。"));

        ask("明天去哪玩", 1);
        assertEquals("后台无法识别", text(bubble(8), R.id.content));
    }

    @Test
    public void aTagAfterTheHelpListAndAnAnswerWithoutTextAreAnswered() {
        open();
        ask("有什么政策", 1);
        // Tapping the welcome's tag after a question appends the help list at the end, at 3, not
        // after the welcome.
        tapTag(bubble(0));
        awaitBubbles(4);
        assertEquals(2, type(3));
        tapTag(bubble(2));
        awaitBubbles(5);
        assertEquals(3, type(4));
        assertEquals(4, type(5));

        // The answer is posted straight on the default EventBus, with no request; it has services
        // but no text, so it adds only one bubble, taking the count from 6 to 7.
        HRXMAnswer servicesOnly = new Gson().fromJson("{\"data\":{\"services\":[{\"servicename\":\"社保查询\",\"oriId\":\"a101\"}]}}",
                HRXMAnswer.class);
        servicesOnly.setHttpCode("1");
        EventBus.getDefault().post(servicesOnly);
        Host.idle();
        assertEquals(7, screen.chatListAdapter.getCount());
        assertEquals(4, type(6));
    }

    @Test
    public void servicesShowThreeAndMoreOpensTheRest() {
        open();
        ask("城市服务", 1);
        View services = bubble(2);
        List<String> shown = rows(services, R.id.nestFullListView_4);
        assertEquals(3, shown.size());
        assertEquals("社保查询|随时查询个人社保缴费记录", shown.get(0));
        ViewGroup list = services.findViewById(R.id.nestFullListView_4);
        // A row's click starts ServiceNavigationActivity with the service's oriId as app_id.
        list.getChildAt(0).findViewById(R.id.item_service_ll).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServiceNavigationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("a101", page.getStringExtra("app_id"));

        View more = services.findViewById(R.id.more_jingxuan);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Intent rest = shadowOf(screen).getNextStartedActivity();
        assertEquals(XiaomiMoreServiceActivity.class.getName(), rest.getComponent().getClassName());
        ActivityController<XiaomiMoreServiceActivity> moreController =
                Robolectric.buildActivity(XiaomiMoreServiceActivity.class, rest).setup();
        XiaomiMoreServiceActivity moreScreen = moreController.get();
        assertEquals(5, moreScreen.jingxuanListView.getAdapter().getCount());
        // Position 4 is the fifth and last service; it opens WebActivity with category SCAN and a
        // page ending in /apps/a504.html.
        moreScreen.jingxuanListView.performItemClick(null, 4, 4);
        Intent web = shadowOf(moreScreen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("SCAN", web.getStringExtra("CATEGORY"));
        assertTrue(web.getStringExtra("INFO"), web.getStringExtra("INFO").endsWith("/apps/a504.html"));
        moreController.pause().stop().destroy();
    }

    @Test
    public void aCategoryChildSendsItsText() {
        open();
        // Parent category 3 fills a two-page pager; the grid read here is on page 0.
        click(screen.categaryParentRLV.findViewHolderForAdapterPosition(3).itemView);
        Host.idle();
        ViewGroup grid = screen.categaryVP.getChildAt(0).findViewById(R.id.xiaomi_categary_gv);
        assertEquals("查违章", text(grid.getChildAt(0), R.id.item_xiaomi_categary_tv));
        assertEquals(2, screen.categaryVP.getAdapter().getCount());
        // Grid child 1 is sent as a question, so its text becomes the question bubble at 1.
        click(grid.getChildAt(1));
        awaitBubbles(2);
        assertEquals("实时公交", text(bubble(1), R.id.content));

        // Tapping the category button again hides the category panel.
        click(screen.xiaomiCategory);
        assertEquals(View.GONE, screen.categoryLl.getVisibility());
    }

    @Test
    public void theChosenLanguageIsKeptAndUsedToListenAndSpeak() {
        open();
        click(screen.findViewById(R.id.xiaomi_language));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(XiaomiLanguageActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<XiaomiLanguageActivity> languages =
                Robolectric.buildActivity(XiaomiLanguageActivity.class, started).setup();
        XiaomiLanguageActivity languageScreen = languages.get();
        // List item 1 stores the language and speaker in ACache under the keys checked below, and
        // marks the item with the check icon.
        languageScreen.listView.performItemClick(null, 1, 1);
        assertEquals("cantonese", ACache.get(languageScreen).getAsString("xiaomi_language"));
        assertEquals("xiaomei", ACache.get(languageScreen).getAsString("xiaomi_language_people"));
        View cantonese = languageScreen.listView.getAdapter().getView(1, null, languageScreen.listView);
        assertEquals(View.VISIBLE, cantonese.findViewById(R.id.item_language_iv).getVisibility());
        click(languageScreen.findViewById(R.id.xiaomi_language_back));
        assertTrue(languageScreen.isFinishing());
        languages.pause().stop().destroy();
        // The first screen is destroyed before reopening so that the second one reads the saved
        // choice.
        controller.pause().stop().destroy();

        // Clearing the log makes index 0 the new screen's first spoken entry.
        ShadowLog.clear();
        open();
        assertTrue(spoken().toString(), spoken().get(0).startsWith("speak (xiaomei): 您好，我是城市小蜜"));
        click(screen.xiaomiChangeInput);
        assertEquals(View.VISIBLE, screen.xiaomiYuyin.getVisibility());
        // The recognised phrase ends in a full stop; the question bubble is expected without it.
        System.setProperty(SpeechRecognizer.SAY, "谢谢。");
        screen.xiaomiYuyin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Host.idle();
        // Tapping the voice toggle between press and release turns speech off, so only the welcome
        // is spoken, as the last assertion counts.
        click(screen.voiceOpenIv);
        screen.xiaomiYuyin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        awaitBubbles(3);
        assertTrue(spoken().toString(), spoken().contains("listen (zh_cn, cantonese)"));
        assertEquals("谢谢", text(bubble(1), R.id.content));
        assertEquals("不客气，很高兴为您服务。", text(bubble(2), R.id.content));
        assertEquals("voice off: the answer is not spoken", 1, spoken().stream().filter(s -> s.startsWith("speak")).count());
    }
}
