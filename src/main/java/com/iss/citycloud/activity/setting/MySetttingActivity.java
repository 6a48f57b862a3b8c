/*
 * Settings menu that routes each tapped entry to its own screen. Logging out clears the cached
 * user, posts a LogoutEvent and closes the screen.
 */
package com.iss.citycloud.activity.setting;

import android.content.Intent;
import android.os.Bundle;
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
import com.iss.citycloud.network.v1.entity.LogoutEvent;

import org.greenrobot.eventbus.EventBus;

public class MySetttingActivity extends BaseActivity {

    @BindView(R.id.setting_version)
    TextView versionTv;

    @BindView(R.id.mySetting_back)
    ImageView mySettingBack;
    @BindView(R.id.mySetting_accountSetting)
    RelativeLayout mySettingAccountSetting;
    @BindView(R.id.mysetting_message)
    RelativeLayout mysettingMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysetting);
        // Binding has to follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every entry. Most cases only start an activity and leave this screen on
     * the back stack, while back and logout finish it.
     */
    @OnClick({R.id.mySetting_about, R.id.mySetting_back, R.id.mySetting_accountSetting, R.id.mySetting_pswSetting, R.id.mySetting_protect, R.id.mysetting_message ,R.id.mySetting_logout})
    public void click(View view){
        switch (view.getId()){
            case R.id.mySetting_back:
                finish();
                break;
            case R.id.mySetting_accountSetting:
                //账户设置，姓名什么的
                startActivity(new Intent(this, AccountSettingActivity.class));
                break;
            case R.id.mySetting_pswSetting://修改密码
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.mySetting_protect:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.mysetting_message:
                startActivity(new Intent(this, MyMessageActivity.class));
                break;
            case R.id.mySetting_about:
                //关于我们
                startActivity(new Intent(this, AboutSettingActivity.class));
                break;
            case R.id.mySetting_logout:
                //退出登录
                CacheManage.clearUser();
                EventBus.getDefault().post(new LogoutEvent());
                finish();
                break;
        }
    }



}
