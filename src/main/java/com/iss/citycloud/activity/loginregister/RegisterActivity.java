/*
 * First step of registration. It checks the entered phone number locally and asks the server
 * whether the number may be used. On a positive HRAuthUserIsExist reply it opens SetPwdActivity
 * with the trimmed number in a shouji_num extra. The reply arrives through EventBus on the main
 * thread after onCreate subscribes; the cancel button hides the keyboard and closes with the slide
 * animation.
 */
package com.iss.citycloud.activity.loginregister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.network.v1.HttpV2Auth;
import com.iss.citycloud.network.v1.entity.HRAuthUserIsExist;
import com.iss.citycloud.widget.EditTextWithDel;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {
    public static RegisterActivity instance;
    @BindView(R.id.register_cancel)
    ImageView registerCancel;
    @BindView(R.id.et_register_shouji)
    EditTextWithDel etRegisterShouji;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthUserIsExist hrAuthUserIsExist){
        // Code 1 branches on isResult: true opens the password step, and false reports the number
        // as already registered. 0 and other codes show fixed toasts, and a non-numeric code makes
        // parseInt throw.
        int httpCode = Integer.parseInt(hrAuthUserIsExist.getHttpCode());
        if ( httpCode == 1){
            if (hrAuthUserIsExist.isResult()){
                //该手机号未被注册！跳转到密码设置页面。
                Intent intent = new Intent(this,SetPwdActivity.class);
                Bundle data = new Bundle();
                // The number is read from the field again when the reply arrives, so any edit made
                // while the request was pending is what gets passed on.
                data.putString("shouji_num",etRegisterShouji.getText().toString().trim());
                intent.putExtras(data);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter_slide,R.anim.activity_open_exit_slide);
            }else {
                //该手机号被注册！
                NormalToast.showToast(this, "该手机号已经注册！");
            }
        }else  if (httpCode ==  0){
            NormalToast.showToast(this, "请求失败！");
        }else {
            NormalToast.showToast(this, "网络错误！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        instance = this;
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.register_cancel,  R.id.btn_register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_cancel:
                closeKeyboard(this);
                finish();
                overridePendingTransition(R.anim.activity_close_enter_slide, R.anim.activity_close_exit_slide);
                break;
            case R.id.btn_register_next:
                // The empty and format checks use the untrimmed text, while the reply handler
                // passes on the trimmed text.
                if (TextUtils.isEmpty(etRegisterShouji.getText().toString())){
                    NormalToast.showToast(this, "请填写您的手机号！");
                }else {
                    // No screen opens here; moving to the next step happens only in the reply
                    // handler above.
                    if (RegexUtils.isMobileExact(etRegisterShouji.getText().toString())){
                        //手机号格式正确，发送请求。
                        HttpV2Auth.user_is_exist(etRegisterShouji.getText().toString(),"RegisterActivity");
                    }else {
                        NormalToast.showToast(this, "您的手机号格式不正确，请重新输入！");
                    }
                }
                break;
        }
    }
    /**
     * Hides the soft keyboard using the phone field's window token and does nothing if the field
     * is not bound.
     */
    private void closeKeyboard(Context context) {
        if (etRegisterShouji != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etRegisterShouji.getWindowToken(), 0);
        }

    }
}
