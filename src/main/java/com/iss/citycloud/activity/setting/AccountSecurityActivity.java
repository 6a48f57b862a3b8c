/*
 * Account-security menu: back closes it, and the password and account rows each start their own
 * screen (ChangePasswordActivity, AccountSettingActivity) while this one stays on the stack, so
 * Back returns here.
 */
package com.iss.citycloud.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;

public class AccountSecurityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountsecurity);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.accoutSecurity_back, R.id.accoutSecurity_psw, R.id.accoutSecurity_account})
    public void onViewClicked(View view) {
        // One intent variable serves both launching cases; ids with no case are ignored, since the
        // switch has no default.
        Intent intent;
        switch (view.getId()) {
            case R.id.accoutSecurity_back:
                finish();
                break;
            case R.id.accoutSecurity_psw:
                intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.accoutSecurity_account:
                intent = new Intent(this, AccountSettingActivity.class);
                startActivity(intent);
                break;
        }
    }
}
