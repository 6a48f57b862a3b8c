/*
 * First step of password recovery: takes a phone number, checks its format locally, then asks the
 * server whether the user exists. Depending on the EventBus reply, it either reports that the
 * number is not registered or opens the verification-code step with the number. Cancel hides the
 * soft keyboard before finishing. The static instance field lets later steps finish this screen,
 * and onDestroy clears it.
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

/**
 * 忘记密码
 */
public class RetrievePasswordActivity extends BaseActivity {

    /**
     * ResetPasswordActivity finishes this screen through this field after a successful reset.
     */
    public static RetrievePasswordActivity instance = null;
    @BindView(R.id.retrieve_cancel)
    ImageView retrieveCancel;
    @BindView(R.id.et_retrieve_shouji)
    EditTextWithDel etRetrieveShouji;
    @BindView(R.id.btn_retrieve_next)
    Button btnRetrieveNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        instance = this;
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only when it still refers to this instance, so a newer instance
        // keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRAuthUserIsExist hUserIsExist) {
        // As in the other steps, 1 is handled as a response, 0 as a failed request and any other
        // code as a network error; a non-numeric code makes parseInt throw.
        int success = Integer.parseInt(hUserIsExist.getHttpCode());
        if (success == 1) {
            // A true result shows the not-registered message and stops; only a false result moves
            // on to the code step.
            if (hUserIsExist.isResult()) {
                NormalToast.showToast(this, "该手机号未注册！");
            } else {
                Intent intent = new Intent(this, RetrievePassWordNextActivity.class);
                Bundle bundle = new Bundle();
                // The number is read from the field again at reply time and trimmed, while the
                // request sent the untrimmed text.
                bundle.putString("shouji_num", etRetrieveShouji.getText().toString().trim());
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter_slide, R.anim.activity_open_exit_slide);
            }
        } else if (success == 0) {
            NormalToast.showToast(this, "请求失败！");
        } else {
            NormalToast.showToast(this, "网络错误！");
        }
    }

    @OnClick({R.id.retrieve_cancel, R.id.btn_retrieve_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retrieve_cancel:
                closeKeyboard(this);
                finish();
                overridePendingTransition(R.anim.activity_close_enter_slide, R.anim.activity_close_exit_slide);
                break;
            case R.id.btn_retrieve_next:
                // Emptiness is tested on the untrimmed text; RegexUtils.isMobileExact then checks
                // the format before any request is made.
                if (TextUtils.isEmpty(etRetrieveShouji.getText().toString())) {
                    NormalToast.showToast(this, "请输入您的手机号！");
                } else if (!RegexUtils.isMobileExact(etRetrieveShouji.getText().toString())) {
                    NormalToast.showToast(this, "您的手机号格式不正确，请重新输入！");
                } else {
                    // The request is tagged with this screen's name; its reply arrives as the
                    // HRAuthUserIsExist event handled above.
                    HttpV2Auth.user_is_exist(etRetrieveShouji.getText().toString(), "RetrievePasswordActivity");
                }
                break;
        }
    }

    /**
     * Hides the keyboard using the phone field's window token; nothing happens if the field has
     * not been bound.
     */
    private void closeKeyboard(Context context) {
        if (etRetrieveShouji != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etRetrieveShouji.getWindowToken(),
                    0);
        }
    }

}
