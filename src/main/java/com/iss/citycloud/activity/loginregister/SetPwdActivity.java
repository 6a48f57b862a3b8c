/*
 * Lets the user choose and confirm a password, then forwards it to GetAuthCodeActivity with the
 * phone number received from the previous screen. onCreate reads that number from the launching
 * intent's extras and publishes the running instance in a static field, which onDestroy clears.
 * The next button checks agreement, empty fields, minimum length and matching entries in that
 * order, and stops at the first failure with a toast. A consent image toggles the agreement flag,
 * and a text link opens ClausePrivacyActivity.
 */
package com.iss.citycloud.activity.loginregister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.widget.NormalToast;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.setpwd_cancel)
    ImageView setpwdCancel;
    @BindView(R.id.et_setpwd_pwd)
    EditText etSetpwdPwd;
    @BindView(R.id.et_setpwd_affirmpwd)
    EditText etSetpwdAffirmpwd;
    @BindView(R.id.btn_setpwd_next)
    Button btnSetpwdNext;
    private String shouji_num;
    @BindView(R.id.tv_clause_privacy)
    TextView tvClausePrivacy;
    @BindView(R.id.iv_register_consent)
    ImageView ivRegisterConsent;
    /**
     * Agreement starts as accepted. The consent image toggles it, and the next button refuses to
     * proceed while it is false.
     */
    private boolean isChecked = true;
    /**
     * Static handle to the live screen. It is set in onCreate and cleared in onDestroy only if it
     * still points at this instance, so destroying an older instance does not wipe a newer one's
     * reference.
     */
    public static SetPwdActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        instance = this;
        ButterKnife.bind(this);
        // The launching intent must carry an extras bundle, because getExtras() returns null when
        // there are none and this line would then throw.
        shouji_num = this.getIntent().getExtras().getString("shouji_num");
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.setpwd_cancel, R.id.btn_setpwd_next, R.id.iv_register_consent, R.id.tv_clause_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setpwd_cancel:
                // Hides the soft keyboard for both password fields before the screen finishes and
                // slides out.
                closeKeyboard(SetPwdActivity.this);
                finish();
                overridePendingTransition(R.anim.activity_close_enter_slide, R.anim.activity_close_exit_slide);
                break;
            case R.id.btn_setpwd_next:
                if(!isChecked){
                    NormalToast.showToast(this,"您未同意条款!");
                    return;
                }
                if (TextUtils.isEmpty(etSetpwdPwd.getText().toString()) || TextUtils.isEmpty(etSetpwdAffirmpwd.getText().toString())) {
                    NormalToast.showToast(SetPwdActivity.this, "请设置您的密码！");
                    return;
                }
                // Only the first field's length is checked here. For example, "12345" is rejected.
                // The confirmation reaches at least six characters too, because the match check
                // below requires it to be identical.
                if (etSetpwdPwd.getText().toString().length() < 6) {
                    NormalToast.showToast(SetPwdActivity.this, "密码至少为六位");
                    return;
                }
                if (!(etSetpwdPwd.getText().toString().equals(etSetpwdAffirmpwd.getText().toString()))) {
                    NormalToast.showToast(SetPwdActivity.this, "确认密码与设置密码不一致");
                    return;
                }
                Intent setPwdIntent = new Intent(SetPwdActivity.this, GetAuthCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shouji_num", shouji_num);
                // The confirmation text is sent, and it equals the first entry because every check
                // above passed.
                bundle.putString("shouji_pwd", etSetpwdAffirmpwd.getText().toString());
                setPwdIntent.putExtras(bundle);
                startActivity(setPwdIntent);
                overridePendingTransition(R.anim.activity_open_enter_slide, R.anim.activity_open_exit_slide);
                break;
            case R.id.iv_register_consent:
                // Flips the flag and swaps the drawable to match: cb_default means not agreed and
                // cb_choose means agreed.
                if(isChecked){
                    ivRegisterConsent.setBackgroundResource(R.drawable.cb_default);
                    isChecked=false;
                }else {
                    ivRegisterConsent.setBackgroundResource(R.drawable.cb_choose);
                    isChecked=true;
                }
                break;
            case R.id.tv_clause_privacy:
                Intent clausPricacyIntent = new Intent(this, ClausePrivacyActivity.class);
                startActivity(clausPricacyIntent);
                overridePendingTransition(R.anim.activity_open_enter_slide, R.anim.activity_open_exit_slide);
                break;
        }

    }




    /**
     * 关闭系统键盘
     */
    private void closeKeyboard(Context context) {
        // hideSoftInputFromWindow needs the window token of a view attached to the window. Flag 0
        // requests no special hide behavior.
        if (etSetpwdPwd != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSetpwdPwd.getWindowToken(), 0);
        }
        if (etSetpwdAffirmpwd != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSetpwdAffirmpwd.getWindowToken(), 0);
        }
    }

}
