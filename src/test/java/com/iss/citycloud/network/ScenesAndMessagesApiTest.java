/*
 * Tests for a logged-in user's own scenes and messages. Each test registers a new user first, so
 * it starts from that user's initial scenes and messages. The scene test creates two scenes,
 * reorders them, merges apps into one, clears it and deletes the other, reading the list back
 * after each step. The message test pages the list, marks a message read and removes it.
 */
package com.iss.citycloud.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iss.citycloud.Events;
import com.iss.citycloud.Session;
import com.iss.citycloud.network.v1.HttpV2Message;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRMessageInfo;
import com.iss.citycloud.network.v1.entity.HRMessageRead;
import com.iss.citycloud.network.v1.entity.HRMessageRemove;
import com.iss.citycloud.network.v1.entity.HRUserCreateCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserDelCusScenceAndServices;
import com.iss.citycloud.network.v1.entity.HRUserGetCusScenceInfo;
import com.iss.citycloud.network.v1.entity.HRUserMergeUserScenceService;
import com.iss.citycloud.network.v1.entity.HRUserUpdateScenarioOrder;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A logged-in user's collections (scenes) and messages through HttpV2User / HttpV2Message. */
@RunWith(RobolectricTestRunner.class)
public class ScenesAndMessagesApiTest {
    /**
     * Shared tag for every scene call, so each reply is looked up under the same tag.
     */
    private static final String TAG = "MyServiceViewModel";
    private final Events events = new Events();

    @Before
    public void setUp() {
        Session.register(events, Session.newPhone(), "secret1");
    }

    @After
    public void tearDown() {
        events.close();
    }

    /**
     * Fetches the current scenes and fails the test unless httpCode is "1".
     */
    private List<HRUserGetCusScenceInfo.ResultInfo> scenes() {
        HttpV2User.getCusScenceInfo("", TAG);
        HRUserGetCusScenceInfo info = events.next(HRUserGetCusScenceInfo.class, TAG);
        assertEquals("1", info.getHttpCode());
        return info.getResult();
    }

    @Test
    public void aSceneIsCreatedReorderedMergedAndDeleted() {
        HttpV2User.createCusScenceInfo("出行", TAG);
        assertEquals("1", events.next(HRUserCreateCusScenceInfo.class, TAG).getHttpCode());
        HttpV2User.createCusScenceInfo("缴费", TAG);
        assertEquals("1", events.next(HRUserCreateCusScenceInfo.class, TAG).getHttpCode());
        List<HRUserGetCusScenceInfo.ResultInfo> scenes = scenes();
        assertEquals("出行", scenes.get(0).getCusname());
        String first = scenes.get(0).getScenarioId();
        String second = scenes.get(1).getScenarioId();

        // The new order is given as the scene ids joined by commas, second before first.
        HttpV2User.updateScenarioOrder(second + "," + first, TAG);
        assertEquals("1", events.next(HRUserUpdateScenarioOrder.class, TAG).getHttpCode());
        assertEquals("缴费", scenes().get(0).getCusname());

        // App ids are joined with "!". The repeated a201 is stored once, giving a201 and a202.
        // Index 1 is read because the reorder moved the first scene there.
        HttpV2User.mergeUserScenceService(first, "a201!a202!a201", TAG);
        assertEquals("1", events.next(HRUserMergeUserScenceService.class, TAG).getHttpCode());
        List<String> apps = new ArrayList<>();
        for (HRApplicationInfo app : scenes().get(1).getApplication()) apps.add(app.getAppId());
        assertEquals(List.of("a201", "a202"), apps);
        // Passing "''" as the app list leaves the scene with no applications.
        HttpV2User.mergeUserScenceService(first, "''", TAG);
        assertEquals("1", events.next(HRUserMergeUserScenceService.class, TAG).getHttpCode());
        assertTrue(scenes().get(1).getApplication().isEmpty());

        // Deleting the second scene leaves only the first one.
        HttpV2User.delCusScenceAndServices(second, TAG);
        assertEquals("1", events.next(HRUserDelCusScenceAndServices.class, TAG).getHttpCode());
        scenes = scenes();
        assertEquals(1, scenes.size());
        assertEquals(first, scenes.get(0).getScenarioId());
    }

    private List<HRMessageInfo.ResultBean> page(int pageNum) {
        HttpV2Message.getMessageInfo(pageNum, 10, "MyMessageActivity");
        HRMessageInfo info = events.next(HRMessageInfo.class, "MyMessageActivity");
        assertEquals("1", info.getHttpCode());
        return info.getResult();
    }

    @Test
    public void messagesPageAndAreReadAndRemoved() {
        List<HRMessageInfo.ResultBean> first = page(1);
        // A page size of 10 gives one full page followed by a partial second page.
        assertEquals(10, first.size());
        List<HRMessageInfo.ResultBean> second = page(2);
        assertTrue(second.size() > 0 && second.size() < 10);
        assertTrue(first.get(9).getCreatedAt() >= second.get(0).getCreatedAt());   // newest first

        HRMessageInfo.ResultBean unread = first.get(0);
        // A msgStatus of 1 is expected before reading and 2 afterwards, while the message stays
        // first on page 1.
        assertEquals(1, unread.getMsgStatus());
        HttpV2Message.readMessage(unread.getId(), "MyMessageActivity");
        assertTrue(events.next(HRMessageRead.class, "MyMessageActivity").getResult());
        assertEquals(2, page(1).get(0).getMsgStatus());

        HttpV2Message.removeMessage(unread.getId(), "MyMessageActivity");
        assertTrue(events.next(HRMessageRemove.class, "MyMessageActivity").getResult());
        // After removal, the first message on page 1 has a different id.
        assertTrue(!page(1).get(0).getId().equals(unread.getId()));
    }
}
