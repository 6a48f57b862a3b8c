/*
 * Shows the app version on the About screen, appending the loaded Tinker patch version when there
 * is one, and closes on back.
 */
package com.iss.citycloud.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.tencent.tinker.lib.tinker.Tinker;

public class AboutSettingActivity extends BaseActivity {
    @BindView(R.id.myAbout_version)
    TextView myAboutVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myabout);
        ButterKnife.bind(this);
        String patchVersion = ".0";
        Tinker tinker = Tinker.with(getApplicationContext());
        if (tinker != null) {
            if (tinker.isTinkerLoaded()) {
                patchVersion = "."+tinker.getTinkerLoadResultIfPresent().getPackageConfigByName("patchVersion");
            }
        }
        myAboutVersion.setText("链城  V" + AppUtils.getAppVersionName(this) + patchVersion);
    }

    @OnClick(R.id.myAbout_back)
    public void onClick() {
        finish();
    }
}
