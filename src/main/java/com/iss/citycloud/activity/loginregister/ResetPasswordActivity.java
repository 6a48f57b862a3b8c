/*
 * Collects a new password twice for a phone number verified earlier, submits it, and reacts to the
 * server's answer delivered on the EventBus. onCreate reads the phone number and verification code
 * from the intent extras and registers for events. The next button checks the password's length
 * and that both entries match, then calls HttpV2Auth.restPsd tagged with this class's name.
 * onEventBus receives the HRAuthResetPsd result on the main thread. On success it opens the login
 * screen and finishes the retrieve-password screens, this screen and the login instance held in
 * its static field.
 */
package com.iss.citycloud.activity.loginregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.network.v1.HttpV2Auth;
import com.iss.citycloud.network.v1.entity.HRAuthResetPsd;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Static handle set in onCreate; the success branch of onEventBus uses it to finish this
     * screen.
     */
    public static ResetPasswordActivity instance = null;
    @BindView(R.id.resetpwd_cancel)
    ImageView resetpwdCancel;
    @BindView(R.id.et_resetpwd_pwd)
    EditText etResetpwdPwd;
    @BindView(R.id.et_resetpwd_affirmpwd)
    EditText etResetpwdAffirmpwd;
    @BindView(R.id.btn_resetpwd_next)
    Button btnResetpwdNext;

    /**
     * Phone number and code from the previous step, sent unchanged with the new password.
     */
    private String shouji_num;
    private String verifycode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        instance = this;
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getExtras returns null when the starter passed no extras, which would throw here;
        // RetrievePassWordNextActivity puts both the "shouji_num" and "verifycode" keys.
        Bundle bundle = getIntent().getExtras();
        shouji_num = bundle.getString("shouji_num");
        verifycode = bundle.getString("verifycode");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthResetPsd hResetPsd) {
        // The HTTP code string is parsed as an int: 1 is handled as a response, 0 as a failed
        // request, and any other value as a network error. A non-numeric code makes parseInt
        // throw.
        int success = Integer.parseInt(hResetPsd.getHttpCode());
        boolean isError = hResetPsd.isHasError();
        // The reset counts as done only when the code is 1 and hasError is false; with hasError
        // true, the server's message is shown instead.
        if (success == 1) {
            if (!isError) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter_slide, R.anim.activity_open_exit_slide);
                NormalToast.showToast(this, "密码重置成功!");
                if (RetrievePasswordActivity.instance != null) {
                    RetrievePasswordActivity.instance.finish();
                }
                if (RetrievePassWordNextActivity.instance != null) {
                    RetrievePassWordNextActivity.instance.finish();
                }
                // instance points at this activity, so this finishes the current screen after the
                // login screen has been started.
                if (instance != null) {
                    instance.finish();
                }
                if (LoginActivity.instance != null) {
                    LoginActivity.instance.finish();
                }
            } else {
                NormalToast.showToast(this, hResetPsd.getMessage());
            }
        } else if (success == 0) {
            NormalToast.showToast(this, "请求失败！");
        } else {
            NormalToast.showToast(this, "网络错误！");
        }
    }

    @OnClick({R.id.resetpwd_cancel, R.id.btn_resetpwd_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resetpwd_cancel:
                finish();
                overridePendingTransition(R.anim.activity_close_enter_slide, R.anim.activity_close_exit_slide);
                break;
            case R.id.btn_resetpwd_next:
                // Checks run in order: either field empty, then the first field shorter than 6 or
                // longer than 16 characters, then equality. For example, "abc12" (5 characters)
                // stops at the length check before equality is tested. Length is checked only on
                // the first field, but the equality test then forces the second field to match.
                if (TextUtils.isEmpty(etResetpwdPwd.getText().toString()) || TextUtils.isEmpty(etResetpwdAffirmpwd.getText().toString())) {
                    NormalToast.showToast(this, "重置密码不能为空！");
                } else if (etResetpwdPwd.getText().toString().length() < 6) {
                    NormalToast.showToast(this, "密码最少为六位");
                } else if (etResetpwdPwd.getText().toString().length() > 16) {
                    NormalToast.showToast(this, "密码最多为十六位");
                } else {
                    if (etResetpwdPwd.getText().toString().equals(etResetpwdAffirmpwd.getText().toString())) {
                        // The confirmation field is sent; it equals the first field at this point.
                        // The last argument tags the request with this screen's name.
                        HttpV2Auth.restPsd(shouji_num, etResetpwdAffirmpwd.getText().toString(), verifycode, "ResetPasswordActivity");
                    } else {
                        NormalToast.showToast(this, "确认密码与设置密码不一致");
                    }

                }
                break;
        }
    }
}
