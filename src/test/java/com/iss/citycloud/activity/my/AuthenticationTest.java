/*
 * Exercises real-name authentication: the form's checks on submit, the upload of both ID photos,
 * and the code on the verify screen. It reuses lastToast, takePhoto and pick from
 * UploadAvatarActivityTest. Native graphics mode is on so uploaded images decode to real sizes.
 * Each test starts from a newly registered session, and replies are read from the Events queue by
 * tag.
 */
package com.iss.citycloud.activity.my;

import static com.iss.citycloud.activity.my.UploadAvatarActivityTest.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.DatePicker;

import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CertificationStatusEvent;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRAuthGetPhoneVerifycode;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Real-name authentication, its field checks, ID photos and the phone code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticationTest {
    private final Events events = new Events();

    @Before
    public void logIn() {
        Session.register(events, Session.newPhone(), "secret1");
    }

    @After
    public void tearDown() {
        events.close();
    }

    /**
     * Waits until the newest toast is this text, so an older toast with the same text does not
     * count.
     */
    private static void clickAndToast(Activity screen, int id, String toast) {
        screen.findViewById(id).performClick();
        Host.waitUntil(() -> toast.equals(lastToast()), "toast " + toast + " (last: " + lastToast() + ")");
    }

    private static Dialog open(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idle();
        // Returns the dialog that opened most recently, which is assumed to be the one this click
        // opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachFieldIsCheckedAndTheIdPhotosUpload() throws Exception {
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        AuthenticationActivity screen = controller.get();
        // Submit stops at the first field that is empty or bad, so the fields are filled one at a
        // time in the order the checks run.
        clickAndToast(screen, R.id.auth_submit, "真实姓名不能为空");
        screen.authRealNameEt.setText("张三");
        clickAndToast(screen, R.id.auth_submit, "请选择性别");
        open(screen, R.id.auth_sex).findViewById(R.id.sexSelect_man).performClick();
        assertEquals("男", screen.authSex.getText().toString());
        clickAndToast(screen, R.id.auth_submit, "请选择出生日期");
        Dialog birthday = open(screen, R.id.auth_start);
        ((DatePicker) birthday.findViewById(R.id.datePickerStart)).updateDate(1990, 4, 6);
        birthday.findViewById(R.id.ok).performClick();
        assertEquals("1990.05.06", screen.authStart.getText().toString());
        clickAndToast(screen, R.id.auth_submit, "身份证号不能为空");
        screen.authIdNo.setText("110101199005061230");
        // The two ID numbers differ only in the last character; the first is refused and the
        // second is accepted.
        clickAndToast(screen, R.id.auth_submit, "身份证号格式不正确");
        screen.authIdNo.setText("110101199005061231");
        clickAndToast(screen, R.id.auth_submit, "请选择身份证有效期");
        // The expiry dialog is confirmed with its preset date.
        open(screen, R.id.auth_end).findViewById(R.id.ok).performClick();
        clickAndToast(screen, R.id.auth_submit, "请上传身份证正面照片");

        UploadAvatarActivityTest.takePhoto(Color.rgb(220, 220, 240));
        UploadAvatarActivityTest.pick(screen, R.id.auth_sfzm);
        Host.waitUntil(() -> "身份证正面上传成功".equals(lastToast()), "front uploaded (last: " + lastToast() + ")");
        BitmapFactory.Options front = new BitmapFactory.Options();
        front.inJustDecodeBounds = true;
        // Opens the uploaded front photo from the URL in the cached profile and reads only its
        // size. A width of 1280 fixes the size the upload produces.
        try (InputStream in = new URL(CacheManage.getHrByInfo().getFilefront()).openStream()) {
            BitmapFactory.decodeStream(in, null, front);
        }
        assertEquals(1280, front.outWidth);
        clickAndToast(screen, R.id.auth_submit, "请上传身份证反面照片");
        UploadAvatarActivityTest.pick(screen, R.id.auth_sffm);
        Host.waitUntil(() -> "身份证反面上传成功".equals(lastToast()), "back uploaded (last: " + lastToast() + ")");

        screen.findViewById(R.id.auth_submit).performClick();
        Host.idle();
        Intent verify = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthVerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("张三", verify.getStringExtra("authRealName"));
        // Choosing "男" sends gender "0". The birthday shown with dots is passed on with dashes.
        assertEquals("0", verify.getStringExtra("authGender"));
        assertEquals("1990-05-06", verify.getStringExtra("authBirthday"));
        assertEquals("110101199005061231", verify.getStringExtra("authIdCard"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aPhotoPickedWhileTheScreenIsRecreatedUploads() throws Exception {
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        UploadAvatarActivityTest.takePhoto(Color.rgb(220, 220, 240));
        controller.get().findViewById(R.id.auth_sffm).performClick();
        Host.idle();
        // The picker is run from the intent the activity started for a result. Its result is then
        // delivered to a recreated activity with request 100 and result 1004, so the upload must
        // work on the new instance.
        Intent started = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        ActivityController<ImageGridActivity> picker = Robolectric.buildActivity(ImageGridActivity.class, started).setup();
        Intent picked = shadowOf(picker.get()).getResultIntent();
        picker.pause().stop().destroy();
        controller.recreate().get().onActivityResult(100, 1004, picked);
        Host.waitUntil(() -> "身份证反面上传成功".equals(lastToast()), "back uploaded (last: " + lastToast() + ")");
        controller.pause().stop().destroy();
    }

    @Test
    public void aWrongCodeIsRefusedThenTheUserIsVerified() {
        ActivityController<AuthenticationActivity> form = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        // These extras are built by hand to match what the form passes on submit, with setClass
        // using the form as its context.
        Intent extras = new Intent().putExtra("authRealName", "张三").putExtra("authGender", "0")
                .putExtra("authBirthday", "1990-05-06").putExtra("authIdCard", "110101199005061231")
                .putExtra("authIdCardExpire", "2035-01-01");
        ActivityController<AuthVerifyActivity> controller = Robolectric.buildActivity(AuthVerifyActivity.class,
                extras.setClass(form.get(), AuthVerifyActivity.class)).setup();
        AuthVerifyActivity screen = controller.get();
        clickAndToast(screen, R.id.tv_authcode_getcode, "验证码已经发送到您的手机，注意查收。");
        String code = events.next(HRAuthGetPhoneVerifycode.class, "AuthVerifyActivity").getResult();
        // The screen is recreated after the code request, so entering the code must still work on
        // the new instance.
        screen = controller.recreate().get();
        // The wrong code is picked so it always differs from the code that was sent.
        screen.etGetauthcodeCode.setText(code.equals("000000") ? "111111" : "000000");
        clickAndToast(screen, R.id.btn_authcode_next, "提交失败");
        screen.etGetauthcodeCode.setText(code);
        clickAndToast(screen, R.id.btn_authcode_next, "实名认证成功");

        // Success posts an event with the name, finishes both screens, and marks the user as
        // authed both in the cache and on the server.
        assertEquals("张三", events.next(CertificationStatusEvent.class).realName);
        assertTrue(screen.isFinishing());
        assertTrue(form.get().isFinishing());
        assertEquals(1, CacheManage.getHrByInfo().getRealNameAuthed());
        HttpV2User.getByInfo("check");
        HRByInfo.ResultBean user = events.next(HRByInfo.class, "check").getResult();
        assertEquals(1, user.getRealNameAuthed());
        assertEquals("张三", user.getRealName());
        controller.pause().stop().destroy();
        form.pause().stop().destroy();
    }
}
