/*
 * Second step of password recovery: shows the phone number passed in, sends a verification code on
 * request, and validates the code the user types before moving to the reset screen. Both server
 * calls go through HttpV2Auth and return as EventBus events handled on the main thread, one
 * handler per result type. A successful send starts a java.util.Timer. Its task decrements time
 * each second on a background thread and posts a message to a Handler, which updates the get-code
 * label on the main thread and re-enables it when the count reaches zero. onDestroy cancels the
 * timer and clears the static instance.
 */
package com.iss.citycloud.activity.loginregister;

import android.content.Intent;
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
import com.iss.citycloud.network.v1.HttpV2Auth;
import com.iss.citycloud.network.v1.entity.HRAuthGetPhoneVerifycode;
import com.iss.citycloud.network.v1.entity.HRAuthValidateVerifycode;
import com.iss.citycloud.widget.NormalToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetrievePassWordNextActivity extends BaseActivity {

    /**
     * Static handle that ResetPasswordActivity uses to finish this screen after a successful
     * reset; onDestroy clears it.
     */
    public static RetrievePassWordNextActivity instance = null;
    @BindView(R.id.retrieve_next_cancel)
    ImageView retrieveNextCancel;
    @BindView(R.id.tv_retrieve_next_hint)
    TextView tvRetrieveNextHint;
    @BindView(R.id.tv_retrieve_next_phonenum)
    TextView tvRetrieveNextPhonenum;
    @BindView(R.id.et_retrieve_next_code)
    EditText etRetrieveNextCode;
    @BindView(R.id.tv_retrieve_next_getcode)
    TextView tvRetrieveNextGetcode;
    @BindView(R.id.btn_retrieve_next_next)
    Button btnRetrieveNextNext;

    private String shouji_num;

    /**
     * Seconds left in the resend countdown. The timer task decrements it, and the handler resets
     * it to 60 when it reaches 0.
     */
    private int time = 60;
    /**
     * Timer currently driving the countdown; null until the first successful send.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pass_word_next);
        instance = this;
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        shouji_num = bundle.getString("shouji_num");
        // The "+86" prefix is for display only; the raw number from the extras is what gets sent
        // to the server.
        tvRetrieveNextPhonenum.setText("+86  " + shouji_num);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthGetPhoneVerifycode hGetVeri) {
        int success = Integer.parseInt(hGetVeri.getHttpCode());
        boolean isError = hGetVeri.isHasError();
        if (success == 1) {
            if (!isError) {
                // The countdown starts only after the server confirms the send, not on the click,
                // so the label stays clickable while the request is in flight.
                RunTimer();
                NormalToast.showToast(this, "验证码已经发送到您的手机，注意查收。");
            } else {
                NormalToast.showToast(this, hGetVeri.getMessage());
            }
        } else if (success == 0) {
            NormalToast.showToast(this, "请求失败！");
        } else {
            NormalToast.showToast(this, "网络错误！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthValidateVerifycode hValidate) {
        int success = Integer.parseInt(hValidate.getHttpCode());
        boolean isError = hValidate.isHasError();
        if (success == 1) {
            if (!isError) {
                //下一步
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shouji_num", shouji_num);
                // Passes the phone number and the trimmed text of the code field to
                // ResetPasswordActivity, which reads both keys in its onCreate.
                bundle.putString("verifycode", etRetrieveNextCode.getText().toString().trim());
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter_slide, R.anim.activity_open_exit_slide);
            } else {
                NormalToast.showToast(this, hValidate.getMessage());
            }
        } else if (success == 0) {
            // Unlike the other handlers, a code of 0 here shows the server's message rather than
            // fixed text.
            NormalToast.showToast(this, hValidate.getMessage());
        } else {
            NormalToast.showToast(this, "网络错误！");
        }
    }

    @OnClick({R.id.retrieve_next_cancel, R.id.tv_retrieve_next_getcode, R.id.btn_retrieve_next_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retrieve_next_cancel:
                finish();
                overridePendingTransition(R.anim.activity_close_enter_slide, R.anim.activity_close_exit_slide);
                break;
            case R.id.tv_retrieve_next_getcode:
                // Clicks are not blocked here; the label is disabled only while the countdown
                // runs, which begins after a successful send.
                HttpV2Auth.getPhoneVerifycode(shouji_num, "2", "1", "RetrievePassWordNextActivity");
                break;
            case R.id.btn_retrieve_next_next:
                // The code is trimmed before both checks, so spaces alone count as empty. At least
                // 6 characters are required, with no upper bound here.
                if (TextUtils.isEmpty(etRetrieveNextCode.getText().toString().trim())) {
                    NormalToast.showToast(this, "请输入验证码!");
                } else if (etRetrieveNextCode.getText().toString().trim().length() < 6) {
                    NormalToast.showToast(this, "验证码至少为6位!");
                } else {
                    HttpV2Auth.validateVerifycode(shouji_num, etRetrieveNextCode.getText().toString().trim(), "RetrievePassWordNextActivity");
                }
                break;
        }
    }

    /**
     * Any previous timer is cancelled first so that two tasks never decrement time at once. time
     * itself is not reset here, so a restart in mid-count continues from the current value.
     */
    public void RunTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread, so the view is never touched here; the update is
                // handed to the handler.
                time--;
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick comes after 100 ms, then one every 1000 ms. Starting from 60, the first
        // message shows "59s重新获取". The label re-enables on the 60th tick, when time reaches 0,
        // about 59.1 s after scheduling.
        timer.schedule(timerTask, 100, 1000);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // The static field is cleared only if it still points at this instance, so a newer
        // instance is not unset.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    // 倒计时：每秒刷新获取验证码按钮，结束后恢复可点击
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is ever posted, and only by the timer task.
            switch (msg.what) {
                case 1:
                    if (time > 0) {
                        tvRetrieveNextGetcode.setEnabled(false);
                        tvRetrieveNextGetcode.setText(time + "s重新获取");
                        tvRetrieveNextGetcode.setTextSize(12);
                    } else {
                        // Cancelling stops further ticks; resetting time to 60 lets the next send
                        // start a full countdown.
                        timer.cancel();
                        tvRetrieveNextGetcode.setText("发送验证码");
                        tvRetrieveNextGetcode.setEnabled(true);
                        tvRetrieveNextGetcode.setTextSize(12);
                        time = 60;
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
