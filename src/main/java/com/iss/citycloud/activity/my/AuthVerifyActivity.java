/*
 * Handles the final step of real-name verification. It shows the cached phone number, requests an
 * SMS code on demand, and submits the identity details passed in by the launching intent together
 * with the entered code and the cached front and back file values. Both network results come back
 * as EventBus events handled on the main thread. A successful code request starts a 60-second
 * countdown that disables the resend text. A successful verification marks the cached user as
 * authenticated, posts CertificationStatusEvent and closes the screen. The Timer ticks on a
 * background thread and hands each tick to the Handler, which updates the views.
 */
package com.iss.citycloud.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CertificationStatusEvent;
import com.iss.citycloud.network.v1.HttpV2Auth;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRAuthGetPhoneVerifycode;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRIdentifyAccountInfo;
import com.iss.citycloud.widget.NormalToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthVerifyActivity extends BaseActivity {
    @BindView(R.id.authcode_cancel)
    ImageView authcodeCancel;
    @BindView(R.id.tv_authcode_phonenum)
    TextView tvAuthcodePhonenum;
    @BindView(R.id.et_getauthcode_code)
    EditText etGetauthcodeCode;
    @BindView(R.id.tv_authcode_getcode)
    TextView tvAuthcodeGetcode;
    @BindView(R.id.btn_authcode_next)
    Button btnAuthcodeNext;
    private Timer timer;
    private String verifycode;
    /**
     * Seconds left before a new code may be requested. The timer thread decrements it, and the
     * handler resets it to 60 when it runs out.
     */
    private int time = 60;
    @BindView(R.id.tv_authcode_hint)
    TextView tvAuthcodeHint;
    private String shouji_num;
    private String shouji_pwd;
    private String authRealName;
    private String authIdCard;
    private String authIdCardExpire;
    private String authBirthday;
    private String authGender;
    // Updates the resend countdown once per timer tick
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // After the first tick time is 59 and the text reads "59s重新获取". When time
                    // reaches 0, the else branch cancels the timer and re-enables the label.
                    if (time > 0) {
                        tvAuthcodeGetcode.setEnabled(false);
                        tvAuthcodeGetcode.setText(time + "s重新获取");
                        tvAuthcodeGetcode.setTextSize(12);
                    } else {
                        timer.cancel();
                        tvAuthcodeGetcode.setText("发送验证码");
                        tvAuthcodeGetcode.setEnabled(true);
                        tvAuthcodeGetcode.setTextSize(12);
                        // Reset so the next countdown starts again from 60.
                        time = 60;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_auth_code);
        ButterKnife.bind(this);
        tvAuthcodePhonenum.setText("+86  " + CacheManage.getHrByInfo().getPhone());
        authRealName = getIntent().getStringExtra("authRealName");
        authIdCard = getIntent().getStringExtra("authIdCard");
        authIdCardExpire = getIntent().getStringExtra("authIdCardExpire");
        authBirthday = getIntent().getStringExtra("authBirthday");
        authGender = getIntent().getStringExtra("authGender");

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthGetPhoneVerifycode hrAuthGetPhoneVerifycode) {
        // Code 1 means the server answered, and isHasError then separates a sent code from a
        // server-side refusal. Code 0 is reported as a failed request, and any other code as a
        // network error.
        int httpCode = Integer.parseInt(hrAuthGetPhoneVerifycode.getHttpCode());
        boolean hasError = hrAuthGetPhoneVerifycode.isHasError();
        if (httpCode == 1) {
            if (!hasError) {
                // The countdown starts only once the server confirms the code was sent, not when
                // the text is tapped.
                RunTimer();
                tvAuthcodeHint.setText("已将验证码发送至您的手机上");
                NormalToast.showToast(this, "验证码已经发送到您的手机，注意查收。");
            } else {
                NormalToast.showToast(this, hrAuthGetPhoneVerifycode.getHttpMessage());
            }
        } else if (httpCode == 0) {
            NormalToast.showToast(this, "请求失败！");
        } else {
            NormalToast.showToast(this, "网络错误！");
        }
    }

    @OnClick({R.id.authcode_cancel, R.id.tv_authcode_getcode, R.id.btn_authcode_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authcode_cancel:
                finish();
                break;
            case R.id.tv_authcode_getcode:
                // Repeated taps are blocked only while a countdown is running, since only the
                // handler disables this view.
                HttpV2Auth.getPhoneVerifycode(CacheManage.getHrByInfo().getPhone(), "2", "1", TAG);
                break;
            case R.id.btn_authcode_next:
                if (TextUtils.isEmpty(etGetauthcodeCode.getText().toString().trim())) {
                    NormalToast.showToast(this, "请输入验证码!");
                    return;
                }
                // Codes shorter than 6 characters after trimming are rejected, and longer ones are
                // accepted.
                if (etGetauthcodeCode.getText().toString().trim().length() < 6) {
                    NormalToast.showToast(this, "验证码至少为6位!");
                    return;
                }
                verifycode = etGetauthcodeCode.getText().toString().trim();
                // The reply to this request arrives as an HRIdentifyAccountInfo event, handled
                // further down.
                HttpV2User.identifyAccountInfo(authRealName,authGender,authBirthday,authIdCard,authIdCardExpire,
                        CacheManage.getHrByInfo().getFilefront(),CacheManage.getHrByInfo().getFileback(),CacheManage.getHrByInfo().getPhone(),verifycode,TAG);
                break;
        }
    }
    public void RunTimer() {
        // Cancels any running timer so two tasks never decrement time at once. time is not reset
        // here, so a restart continues from the current count.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                time--;
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        // The first tick comes after 100 ms and the rest follow every 1000 ms. Each tick
        // decrements time and sends message 1 to the handler.
        timer.schedule(task, 100, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so no further ticks reach the handler after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRIdentifyAccountInfo result) {
        // On success the cached profile is updated locally with the auth flag set to 1, the real
        // name and the ID number, then other screens are notified.
        if (result.getHttpCode().equals("1")) {
            NormalToast.showToast(this, "实名认证成功");
            HRByInfo.ResultBean resultBean=CacheManage.getHrByInfo();
            resultBean.setRealNameAuthed(1);
            resultBean.setRealName(authRealName);
            resultBean.setIdNo(authIdCard);
            CacheManage.setHrByInfo(resultBean);
            EventBus.getDefault().post(new CertificationStatusEvent(authRealName));
            finish();
        } else {
            NormalToast.showToast(this,"提交失败");
        }
    }
}
