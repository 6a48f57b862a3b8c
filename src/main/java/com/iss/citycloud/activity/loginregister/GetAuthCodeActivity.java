/*
 * Handles the verification-code step of registration. It takes shouji_num and shouji_pwd from the
 * launching intent, asks the server to send a code, then submits the number, password, typed code
 * and cached city site id to register. Server replies arrive as EventBus events on the main
 * thread. A successful code request starts a Timer whose background ticks post messages to the
 * handler, which updates the resend button. A successful registration calls login with the same
 * number and password and opens the success screen; onDestroy cancels the timer.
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
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2Auth;
import com.iss.citycloud.network.v1.entity.HRAuthGetPhoneVerifycode;
import com.iss.citycloud.network.v1.entity.HRAuthRegister;
import com.iss.citycloud.widget.NormalToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetAuthCodeActivity extends BaseActivity {
    public static GetAuthCodeActivity instance;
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
    @BindView(R.id.tv_authcode_hint)
    TextView tvAuthcodeHint;
    /**
     * Seconds left on the resend countdown. The timer thread decrements it, and only the handler
     * resets it to 60, once it reaches zero.
     */
    private int time = 60;
    private Timer timer;

    /**
     * Runs on the main thread and is the only code that changes views for the countdown. After the
     * first tick time is 59, so the button reads "59s重新获取" and stays disabled. The tick that
     * brings time to 0 cancels the timer, re-enables the button with "发送验证码" and restores 60 for
     * the next round.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (time > 0) {
                        tvAuthcodeGetcode.setEnabled(false);
                        tvAuthcodeGetcode.setText(time + "s重新获取");
                        tvAuthcodeGetcode.setTextSize(12);
                    } else {
                        timer.cancel();
                        tvAuthcodeGetcode.setText("发送验证码");
                        tvAuthcodeGetcode.setEnabled(true);
                        tvAuthcodeGetcode.setTextSize(12);
                        time = 60;
                    }
                    break;
            }
        }
    };
    private String shouji_num;
    private String shouji_pwd;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthGetPhoneVerifycode hrAuthGetPhoneVerifycode){
        // Integer.parseInt throws NumberFormatException if the code string is not numeric. Code 1
        // with no error is the only path that starts the countdown; code 1 with an error shows the
        // server message, and 0 or any other value shows a fixed toast.
        int httpCode = Integer.parseInt(hrAuthGetPhoneVerifycode.getHttpCode());
        boolean hasError = hrAuthGetPhoneVerifycode.isHasError();//获取网络请求是否有错误
        if (httpCode == 1) {
            if (!hasError){//请求无错误
                //验证码已发送，开始倒计时
                RunTimer();
                tvAuthcodeHint.setText("已将验证码发送至您的手机上");
                NormalToast.showToast(this, "验证码已经发送到您的手机，注意查收。");
            }else{
                NormalToast.showToast(this, hrAuthGetPhoneVerifycode.getMessage());
            }
        } else if (httpCode == 0) {
            NormalToast.showToast(this, "请求失败！");
        } else {
            NormalToast.showToast(this, "网络错误！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthRegister hrAuthRegister){
        // Uses the same code scheme as the verify-code reply. On success, login is requested
        // before the success screen opens, and this screen is not finished, so it stays in the
        // back stack.
        int httpCode = Integer.parseInt(hrAuthRegister.getHttpCode());
        boolean hasError = hrAuthRegister.isHasError();
        if (httpCode == 1) {
            if (!hasError){//请求成功
                //注册成功后调用登录接口。
                HttpV2Auth.login(shouji_num,shouji_pwd,"GetAuthCodeActivity");
                NormalToast.showToast(this, "注册成功！");
                Intent intent = new Intent(this,RegisterSuccessActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter_slide,R.anim.activity_open_exit_slide);
            }else{
                NormalToast.showToast(this, hrAuthRegister.getMessage());
            }
        } else if (httpCode == 0) {
            NormalToast.showToast(this,hrAuthRegister.getMessage() );
        } else {
            NormalToast.showToast(this, "网络错误！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_auth_code);
        instance = this;
        ButterKnife.bind(this);
        // The isRegistered guard avoids the EventBus exception thrown when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without extras, both fields stay null and the number label keeps its layout text.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            shouji_num = bundle.getString("shouji_num");
            shouji_pwd = bundle.getString("shouji_pwd");
            tvAuthcodePhonenum.setText("+86  " +shouji_num );
        }
    }

    @OnClick({R.id.authcode_cancel, R.id.tv_authcode_getcode, R.id.btn_authcode_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authcode_cancel:
                finish();
                overridePendingTransition(R.anim.activity_close_enter_slide, R.anim.activity_close_exit_slide);
                break;
            case R.id.tv_authcode_getcode:
                // The countdown is started only by the verify-code reply handler, so a failed
                // request leaves the button enabled for another try.
                HttpV2Auth.getPhoneVerifycode(shouji_num,"1","1","RegisterVerifyActivity" );
                break;
            case R.id.btn_authcode_next:
                // Checks run in order: empty after trimming, then shorter than 6 characters, then
                // the cached city site id. If the city info or its id is null, the click does
                // nothing.
                if (TextUtils.isEmpty(etGetauthcodeCode.getText().toString().trim())){
                    NormalToast.showToast(this, "请输入验证码!");
                }else {
                    if (etGetauthcodeCode.getText().toString().trim().length() <6){
                        NormalToast.showToast(this, "验证码至少为6位!");
                    }else{
                        if (CacheManage.getV2CityInfo() != null && CacheManage.getV2CityInfo().getCitysiteId() != null){
                            String citysiteId = CacheManage.getV2CityInfo().getCitysiteId();
                            HttpV2Auth.register(shouji_num,shouji_pwd,etGetauthcodeCode.getText().toString().trim(),citysiteId,"GetAuthCodeActivity");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Any earlier timer is cancelled first so two tick sources never run at once; time itself is
     * left as it is and counts on from its current value.
     */
    public void RunTimer(){
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                time--;
                // 通知主线程刷新倒计时
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        // The first tick comes after 100 ms and the rest every 1000 ms, so the label switches to
        // 59 almost at once.
        timer.schedule(task,100,1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the background ticks so no further countdown messages are posted after
        // destroy. The static instance is cleared only if it still points at this screen.
        if (timer != null) {
            timer.cancel();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
