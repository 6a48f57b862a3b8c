/*
 * Tests for the public service catalogue and the assistant, which need no login. The catalogue
 * test follows the chain a screen uses: first city, then its first-level and second-level
 * categories, then that category's apps in pages, then a keyword search. Each reply is matched by
 * type and caller tag through Events. The assistant test checks that askWeather tells weather
 * questions from others and what askQa returns.
 */
package com.iss.citycloud.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iss.citycloud.Events;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.HttpV2XiaoMi;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceAppLC;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryL;
import com.iss.citycloud.network.v1.entity.HRServiceCategoryLC;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.network.v1.entity.HRServiceSearch;
import com.iss.citycloud.network.v1.entity.HRXMAnswer;
import com.iss.citycloud.network.v1.entity.HRXMWeather;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public service catalogue (HttpV2Service) and the assistant (HttpV2XiaoMi), no login needed. */
@RunWith(RobolectricTestRunner.class)
public class CatalogAndAssistantApiTest {
    private final Events events = new Events();

    @After
    public void tearDown() {
        events.close();
    }

    @Test
    public void catalogListsPageAndSearchWithinTheCity() {
        HttpV2Service.getCityList("HomeTabModel");
        HRServiceGetCityList.ResultBean city = events.next(HRServiceGetCityList.class, "HomeTabModel").getResult().get(0);
        // The first city's site id scopes every catalogue call that follows.
        String site = city.getCitysiteId();

        HttpV2Service.categoryL(site, "LifeViewModel");
        String l1 = events.next(HRServiceCategoryL.class, "LifeViewModel").getResult().get(0).getId();
        // This call passes an empty tag, so its reply is awaited with the empty tag as well.
        HttpV2Service.categoryLC(site, l1, "");
        String l2 = events.next(HRServiceCategoryLC.class, "").getResult().get(0).getId();

        // With a page size of 2, page 1 holds 2 apps. Page 2 must hold total − 2, so the second
        // page is expected to be the last; for example, a total of 3 leaves 1 app on page 2.
        HttpV2Service.app(site, l2, "1", "2", "detail");
        HRServiceAppLC page1 = events.next(HRServiceAppLC.class, "detail");
        assertTrue(page1.getTotal() > 2);
        assertEquals(2, page1.getResult().size());
        HttpV2Service.app(site, l2, "2", "2", "detail");
        HRServiceAppLC page2 = events.next(HRServiceAppLC.class, "detail");
        assertEquals(page1.getTotal() - 2, page2.getResult().size());
        assertFalse(page1.getResult().get(0).getAppId().equals(page2.getResult().get(0).getAppId()));

        HttpV2Service.search("公积金", site, 1, 10, "SearchActivity");
        HRServiceSearch found = events.next(HRServiceSearch.class, "SearchActivity");
        assertTrue(found.getTotal() > 0);
        // Every search hit must contain "公积金" in its app name or its keyword field.
        for (HRApplicationInfo app : found.getResult()) {
            assertTrue(app.getAppName() + " " + app.getKeyword(), (app.getAppName() + app.getKeyword()).contains("公积金"));
        }
    }

    @Test
    public void weatherQuestionsGoToWeatherAndTheRestToQa() {
        // askWeather answers with type "weather" and a city beginning with "济南" for a weather
        // question, and with type "qa" for any other question.
        HttpV2XiaoMi.askWeather("济南天气怎么样", "XiaomiViewModel");
        HRXMWeather weather = events.next(HRXMWeather.class, "XiaomiViewModel");
        assertEquals("weather", weather.getData().getType());
        assertEquals("济南", weather.getData().getCity().substring(0, 2));

        HttpV2XiaoMi.askWeather("怎么办理公积金提取", "XiaomiViewModel");
        assertEquals("qa", events.next(HRXMWeather.class, "XiaomiViewModel").getData().getType());

        // The "WELCOME" question returns an answer containing "<click>". "公积金" returns an empty
        // answer text, with its content in a non-empty knowledge list.
        HttpV2XiaoMi.askQa("WELCOME", "XiaomiViewModel", "济南市", "13900000000");
        assertTrue(events.next(HRXMAnswer.class, "XiaomiViewModel").getData().getAnswer().contains("<click>"));
        HttpV2XiaoMi.askQa("公积金", "XiaomiViewModel", "济南市", "13900000000");
        HRXMAnswer.DataInfo answer = events.next(HRXMAnswer.class, "XiaomiViewModel").getData();
        assertEquals("", answer.getAnswer());
        assertFalse(answer.getKnowledge().getKnowledge().getKd().isEmpty());
    }
}
