/*
 * Shows the screen reached after registration. On creation it stores itself in a static field. It
 * then finishes any still-open login, register, set-password and auth-code screens through their
 * static instance fields, so backing out of this screen does not return to them. The close icon
 * finishes this screen with a closing slide, and the other button opens the user-info screen.
 */
package com.iss.citycloud.activity.loginregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.activity.my.UserInfoActivity;
import com.iss.citycloud.base.BaseActivity;

/**
 * 注册成功页面
 */
public class RegisterSuccessActivity extends BaseActivity {

    /**
     * Static handle that other screens can use to reach this one; onCreate sets it, and nothing in
     * this class ever clears it.
     */
    public static RegisterSuccessActivity instance = null;

    @BindView(R.id.authcode_cancel)
    ImageView authcodeCancel;
    @BindView(R.id.btn_prefect_personinform)
    Button btnPrefectPersoninform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        instance = this;
        ButterKnife.bind(this);

        // Each earlier step is finished only if its static field is non-null, so screens that were
        // never opened are skipped.
        if (LoginActivity.instance!=null){
            LoginActivity.instance.finish();
        }
        if (RegisterActivity.instance!=null){
            RegisterActivity.instance.finish();
        }
        if (SetPwdActivity.instance!=null){
            SetPwdActivity.instance.finish();
        }
        if (GetAuthCodeActivity.instance!=null){
            GetAuthCodeActivity.instance.finish();
        }

    }

    @OnClick({R.id.authcode_cancel, R.id.btn_prefect_personinform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authcode_cancel:
                finish();
                overridePendingTransition(R.anim.activity_close_enter_slide, R.anim.activity_close_exit_slide);
                break;
            case R.id.btn_prefect_personinform:
                // The user-info screen is started without finishing this one, so pressing back
                // from it returns here.
                Intent intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter_slide, R.anim.activity_open_exit_slide);
                break;
        }
    }
}
