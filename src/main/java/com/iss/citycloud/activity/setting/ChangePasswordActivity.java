/*
 * Password-change screen. Three fields hold the old, new and confirmation passwords, each with a
 * clear button that appears only when the field has text and an eye button that toggles plain-text
 * display. Submit checks the new password locally and then calls HttpV2User.updatePsw with the
 * cached phone number. The result comes back later as an HRUpdatePsw event on the main thread,
 * handled by onEventBus, which closes the screen only on success.
 */
package com.iss.citycloud.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRUpdatePsw;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改密码
 */


public class ChangePasswordActivity extends BaseActivity {
    /**
     * Shows the cached phone, which is also the account sent with the update request.
     */
    @BindView(R.id.passwordSetting_account)
    TextView passwordSettingAccount;
    @BindView(R.id.changePsw_back)
    ImageView changePswBack;
    @BindView(R.id.changePassword_delete_old)
    ImageView changePasswordDeleteOld;
    @BindView(R.id.changePassword_delete_new)
    ImageView changePasswordDeleteNew;
    @BindView(R.id.changePassword_delete_ensure)
    ImageView changePasswordDeleteEnsure;
    @BindView(R.id.changePassword_isVisible_old)
    ImageView changePasswordIsVisibleOld;
    @BindView(R.id.changePassword_isVisible_new)
    ImageView changePasswordIsVisibleNew;
    @BindView(R.id.changePassword_isVisible_ensure)
    ImageView changePasswordIsVisibleEnsure;
    @BindView(R.id.cp_oldPsw)
    EditText cpOldPsw;
    @BindView(R.id.cp_newPsw)
    EditText cpNewPsw;
    @BindView(R.id.cp_ensurPsw)
    EditText cpEnsurPsw;

    /**
     * These three are filled from the fields only when submit is pressed.
     */
    private String oldPsw;
    private String newPsw;
    private String ensurePsw;

    //输入框是否输出为明文
    private Boolean isShowOld = false;
    /**
     * Each flag mirrors its field's current display mode and picks the branch in onClick; false
     * matches the masked start, and the icon is swapped in step.
     */
    private Boolean isShowNew = false;
    private Boolean isShowEnsure = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        passwordSettingAccount.setText(CacheManage.getHrByInfo().getPhone());
        //设置“X”是否显示
        cpOldPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reading the field rather than editable gives the same text, since this watcher
                // is attached only to cpOldPsw.
                if (TextUtils.isEmpty(cpOldPsw.getText().toString())){
                    changePasswordDeleteOld.setVisibility(View.GONE);
                }else {
                    changePasswordDeleteOld.setVisibility(View.VISIBLE);
                }
            }
        });
        cpNewPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cpNewPsw.getText().toString())){
                    changePasswordDeleteNew.setVisibility(View.GONE);
                }else {
                    changePasswordDeleteNew.setVisibility(View.VISIBLE);
                }
            }
        });

        cpEnsurPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(cpEnsurPsw.getText().toString())){
                    changePasswordDeleteEnsure.setVisibility(View.GONE);
                }else {
                    changePasswordDeleteEnsure.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRUpdatePsw result) {
        // Code "1" confirms the change and closes the screen. Code "0" shows the server's message,
        // and any other code shows a generic failure toast; in both of these cases the screen
        // stays open so the user can retry.
        if (result.getHttpCode().equals("1")) {
            NormalToast.showToast(this, "修改成功");
            finish();
        } else if (result.getHttpCode().equals("0")) {
            NormalToast.showToast(this, result.getHttpMessage());
        } else {
            NormalToast.showToast(this, "修改失败");
        }
    }

    @OnClick({R.id.changePsw_back, R.id.changePassword_delete_old,
            R.id.changePassword_delete_new, R.id.changePassword_delete_ensure,
            R.id.changePassword_isVisible_old, R.id.changePassword_isVisible_new,
            R.id.changePassword_isVisible_ensure, R.id.changePsw_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changePsw_back:
                finish();
                break;
            case R.id.changePassword_isVisible_old:
                if (!isShowOld) {
                    // HideReturnsTransformationMethod shows the characters as typed; the eye icon
                    // changes to password_show to match.
                    cpOldPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    changePasswordIsVisibleOld.setImageResource(R.drawable.password_show);
                    isShowOld = true;
                }else {
                    // Switches back to masked dots and the password_hide icon.
                    cpOldPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    changePasswordIsVisibleOld.setImageResource(R.drawable.password_hide);
                    isShowOld = false;
                }
                break;
            case R.id.changePassword_delete_old:
                // Setting empty text fires the watcher above, which hides this clear button.
                cpOldPsw.setText("");
                break;
            case R.id.changePassword_isVisible_new:
                if (!isShowNew) {
                    cpNewPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    changePasswordIsVisibleNew.setImageResource(R.drawable.password_show);
                    isShowNew = true;
                }else {
                    cpNewPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    changePasswordIsVisibleNew.setImageResource(R.drawable.password_hide);
                    isShowNew = false;
                }
                break;
            case R.id.changePassword_delete_new:
                cpNewPsw.setText("");
                break;
            case R.id.changePassword_isVisible_ensure:
                if (!isShowEnsure) {
                    cpEnsurPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    changePasswordIsVisibleEnsure.setImageResource(R.drawable.password_show);
                    isShowEnsure = true;
                }else {
                    cpEnsurPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    changePasswordIsVisibleEnsure.setImageResource(R.drawable.password_hide);
                    isShowEnsure = false;
                }
                break;
            case R.id.changePassword_delete_ensure:
                cpEnsurPsw.setText("");
                break;
            case R.id.changePsw_submit:
                oldPsw = cpOldPsw.getText().toString();
                newPsw = cpNewPsw.getText().toString();
                ensurePsw = cpEnsurPsw.getText().toString();
                //检查新密码位数
                if(newPsw.length() <6){
                    NormalToast.showToast(this,"新密码至少为6位");
                }else if(newPsw.length()>16){
                    NormalToast.showToast(this,"新密码最多为16位");
                }else if (!newPsw.equals(ensurePsw)){
                    NormalToast.showToast(this,"新密码与确认密码不一致");
                }else{
                    // The confirmation is sent as the new password; it equals newPsw once the
                    // checks above pass. The outcome arrives through onEventBus, not as a return
                    // value.
                    HttpV2User.updatePsw(CacheManage.getHrByInfo().getPhone(),oldPsw,ensurePsw,TAG);
                }
                break;

                default:
                    break;
        }
    }
}
