/*
 * Exercises each profile editor screen end to end. Bad input must show a refusing toast. A valid
 * save must toast success, finish the screen, post UpdateUserInfo, and leave the new value both on
 * the server and in CacheManage. The shared Events object collects posted events and tagged server
 * replies. saveAndCheck bundles the success path and returns the server's copy of the user, so
 * each test asserts only the field it edited.
 */
package com.iss.citycloud.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRByInfo;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Each profile editor checks its input, saves to the server and the cache and posts UpdateUserInfo. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorsTest {
    private final Events events = new Events();

    @Before
    public void logIn() {
        // Registers a user under a new phone number before each test, so every editor has a
        // logged-in user to save against.
        Session.register(events, Session.newPhone(), "secret1");
    }

    @After
    public void tearDown() {
        // The address test sets this JVM-wide property to inject a location fix; clearing it keeps
        // that fix from reaching later tests.
        System.clearProperty(LocationClient.FIX_PROPERTY);
        events.close();
    }

    private static String lastToast() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Returns the text of the most recently shown toast, or an empty string when none has been
        // shown, so callers can compare it without a null check.
        return toasts.isEmpty() ? "" : ((TextView) toasts.get(toasts.size() - 1).getView()).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idle();
    }

    private static void clickAndToast(Activity screen, int id, String toast) {
        click(screen, id);
        // Polls until the expected text is the latest toast; if the wait fails, its message
        // reports the toast that was actually last.
        Host.waitUntil(() -> toast.equals(lastToast()), "toast " + toast + " (last: " + lastToast() + ")");
    }

    /** Saves on the screen and checks the save's outcome: toast, closed screen, event, and the user on the server. */
    private HRByInfo.ResultBean saveAndCheck(ActivityController<? extends Activity> controller, int saveId) {
        // Order matters: the success toast comes first, then the finishing check and the
        // UpdateUserInfo event. The screen is destroyed before the server is queried under its own
        // tag, so that reply can be told apart from others.
        clickAndToast(controller.get(), saveId, "保存成功");
        assertTrue(controller.get().isFinishing());
        assertNotNull(events.next(UpdateUserInfo.class));
        controller.pause().stop().destroy();
        HttpV2User.getByInfo("check");
        return events.next(HRByInfo.class, "check").getResult();
    }

    @Test
    public void nicknameSignatureAndEmailSave() {
        ActivityController<NickNameActivity> nick = Robolectric.buildActivity(NickNameActivity.class).setup();
        // Sixteen characters go in and only the first twelve remain, so the nickname field caps
        // its input at twelve characters.
        nick.get().editNameEt.setText("一二三四五六七八九十十一十二十三");
        assertEquals("一二三四五六七八九十十一", nick.get().editNameEt.getText().toString());
        assertEquals("一二三四五六七八九十十一", saveAndCheck(nick, R.id.nickname_save).getNickname());
        assertEquals("一二三四五六七八九十十一", CacheManage.getHrByInfo().getNickname());

        ActivityController<QianMingActivity> sign = Robolectric.buildActivity(QianMingActivity.class).setup();
        // An empty signature is refused with a toast before anything is saved.
        clickAndToast(sign.get(), R.id.qianming_save, "个性签名不能为空");
        sign.get().qianmingEdit.setText("热爱生活");
        assertEquals("56", sign.get().qianmingLength.getText().toString());
        assertEquals("热爱生活", saveAndCheck(sign, R.id.qianming_save).getDescription());
        assertEquals("热爱生活", CacheManage.getHrByInfo().getDescription());

        ActivityController<EmailActivity> email = Robolectric.buildActivity(EmailActivity.class).setup();
        clickAndToast(email.get(), R.id.email_save, "邮箱不能为空");
        email.get().editEmailEt.setText("me@example");
        clickAndToast(email.get(), R.id.email_save, "邮箱格式不正确");
        email.get().editEmailEt.setText("me@example.com");
        assertEquals("me@example.com", saveAndCheck(email, R.id.email_save).getEmail());
        assertEquals("me@example.com", CacheManage.getHrByInfo().getEmail());
    }

    @Test
    public void sexMustBeChosenBeforeItSaves() {
        ActivityController<SexActivity> sex = Robolectric.buildActivity(SexActivity.class).setup();
        // Saving before a choice is refused; tapping the woman option marks it and is saved as
        // gender F.
        clickAndToast(sex.get(), R.id.sex_save, "请选择性别");
        click(sex.get(), R.id.sex_woman);
        assertEquals(View.VISIBLE, sex.get().image_woman.getVisibility());
        assertEquals("F", saveAndCheck(sex, R.id.sex_save).getGender());
        assertEquals("F", CacheManage.getHrByInfo().getGender());
    }

    @Test
    public void ageComesFromThePickedBirthYearWithinBounds() {
        ActivityController<AgeActivity> age = Robolectric.buildActivity(AgeActivity.class).setup();
        clickAndToast(age.get(), R.id.age_save, "年龄不能为空");
        // The birth-year NumberPicker is the first child of ll's first child. Its third child is
        // tapped thirty times, after which the shown age is 30.
        NumberPicker year = (NumberPicker) ((ViewGroup) age.get().ll.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < 30; i++) {
            year.getChildAt(2).performClick();
        }
        assertEquals("30", age.get().tvAge.getText().toString());
        int birthYear = Calendar.getInstance().get(Calendar.YEAR) - 30;
        HRByInfo.ResultBean saved = saveAndCheck(age, R.id.age_save);
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(saved.getBirthday());
        assertEquals(birthYear, birthday.get(Calendar.YEAR));
        birthday.setTimeInMillis(CacheManage.getHrByInfo().getBirthday());
        assertEquals(birthYear, birthday.get(Calendar.YEAR));
        // Clears the recorded toasts. The previous save left 保存成功 as the latest toast, so without
        // this the next saveAndCheck would match that toast at once.
        ShadowToast.reset();
        age = Robolectric.buildActivity(AgeActivity.class).setup();
        assertEquals("30", age.get().tvAge.getText().toString());
        birthday.setTimeInMillis(saveAndCheck(age, R.id.age_save).getBirthday());
        assertEquals(birthYear, birthday.get(Calendar.YEAR));

        HRByInfo.ResultBean user = CacheManage.getHrByInfo();
        // A birthday in 1870 gives an age the editor rejects, so saving toasts 请填写正确的年龄 instead.
        birthday.set(1870, Calendar.JANUARY, 1);
        user.setBirthday(birthday.getTimeInMillis());
        CacheManage.setHrByInfo(user);
        age = Robolectric.buildActivity(AgeActivity.class).setup();
        clickAndToast(age.get(), R.id.age_save, "请填写正确的年龄");
        age.pause().stop().destroy();
    }

    @Test
    public void addressFromTheLocatedFixOrTheRegionList() {
        ActivityController<AddressActivity> address = Robolectric.buildActivity(AddressActivity.class).setup();
        Host.idle();
        TextView located = address.get().findViewById(R.id.locationView);
        // With no fix property set, the location view reports failure, and saving without a city
        // is refused.
        assertEquals("定位失败", located.getText().toString());
        clickAndToast(address.get(), R.id.address_save, "请选择城市");
        ListView list = address.get().listView;
        // The third list row is 东城区; choosing it saves the address as 北京市 and the district joined
        // by a space.
        View row = list.getChildAt(2);
        assertEquals("东城区", ((TextView) row.findViewById(R.id.item_region_cityName)).getText().toString());
        row.findViewById(R.id.item_region_cityName).performClick();
        assertEquals("北京市 东城区", saveAndCheck(address, R.id.address_save).getAddress());
        assertEquals("北京市 东城区", CacheManage.getHrByInfo().getAddress());

        // The fix is given as comma-separated parts, and it is shown and saved with spaces in
        // place of the commas.
        System.setProperty(LocationClient.FIX_PROPERTY, "中国,山东省,济南市,历下区");
        address = Robolectric.buildActivity(AddressActivity.class).setup();
        Host.idle();
        located = address.get().findViewById(R.id.locationView);
        assertEquals("中国 山东省 济南市 历下区", located.getText().toString());
        // Tapping the located text selects it, which shows address_head_tag, and the whole located
        // address is saved.
        located.performClick();
        assertEquals(View.VISIBLE, address.get().findViewById(R.id.address_head_tag).getVisibility());
        assertEquals("中国 山东省 济南市 历下区", saveAndCheck(address, R.id.address_save).getAddress());
    }

    @Test
    public void professionFromTheCareerList() {
        ActivityController<ProfessionActivity> profession = Robolectric.buildActivity(ProfessionActivity.class).setup();
        ExpandableListView list = profession.get().lv;
        // The career list is filled in asynchronously, so the test waits for the adapter before
        // using it.
        Host.waitUntil(() -> list.getAdapter() != null, "career list");
        clickAndToast(profession.get(), R.id.profession_save, "请选择职业");
        Host.idle();
        // The third visible child of the expandable list is the 产品经理 entry; tapping it shows its
        // check box and selects it for saving.
        View child = list.getChildAt(2);
        assertEquals("产品经理", ((TextView) child.findViewById(R.id.item_profession_child_tv)).getText().toString());
        child.performClick();
        Host.idle();
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.item_profession_child_cb).getVisibility());
        assertEquals("产品经理", saveAndCheck(profession, R.id.profession_save).getPosition());
        assertEquals("产品经理", CacheManage.getHrByInfo().getPosition());
    }
}
