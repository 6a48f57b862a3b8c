/*
 * Account-settings screen that shows the cached user's phone number as the account name, with rows
 * that open AccountBindActivity and ChangePasswordActivity and a back arrow that closes it. It
 * reads CacheManage.getHrByInfo() once in onCreate, so later cache changes are not reflected until
 * the screen is recreated.
 */
package com.iss.citycloud.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;

/**
 * 账号设置信息界面
 */


public class AccountSettingActivity extends BaseActivity {
    @BindView(R.id.accountSetting_back)
    ImageView accountSettingBack;
    @BindView(R.id.accountSetting_lianChengName)
    TextView lianChengAccount;
    @BindView(R.id.accountSetting_passwordSetting)
    RelativeLayout accountSettingPasswordSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountsetting);
        ButterKnife.bind(this);
        // An empty or null phone leaves the layout's default text in place instead of showing a
        // blank.
        if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getPhone())) {
            lianChengAccount.setText(CacheManage.getHrByInfo().getPhone());
        }

    }

    @OnClick({R.id.accountSetting_back, R.id.accountSetting_bindLianCheng,R.id.accountSetting_passwordSetting})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.accountSetting_back:
                finish();
                break;
            case R.id.accountSetting_bindLianCheng:
                Intent intent = new Intent(this, AccountBindActivity.class);
                startActivity(intent);
                break;
            case R.id.accountSetting_passwordSetting:
                // The intent declared in the previous case is in scope here through the shared
                // switch block, and it is assigned before use because that case's assignment does
                // not run on this path.
                intent = new Intent(this,ChangePasswordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
