/*
 * Shows the wallet screen and closes it when the back view is clicked.
 */
package com.iss.citycloud.activity.my;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        // Binding comes after setContentView because it looks up views in the window that this
        // call fills.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.mywallet_back)
    public void onClick() {
        finish();
    }
}
