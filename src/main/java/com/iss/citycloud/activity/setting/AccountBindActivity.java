/*
 * Account-binding screen whose handled tap is the back arrow, which closes it.
 */
package com.iss.citycloud.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;

/**
 * 账号绑定界面
 */


public class AccountBindActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountbind);
        ButterKnife.bind(this);
    }

    /**
     * Taps are dispatched by view id; accountBind_back finishes the activity.
     */
    @OnClick({R.id.accountBind_back,R.id.accountBind_restoreBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accountBind_back:
                finish();
                break;
            default:
                break;
        }
    }
}
