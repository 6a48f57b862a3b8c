/*
 * Shows a detail page for one application and lets the user open it in WebActivity. The page's
 * HRApplicationInfo either comes ready-made in the "applicationinfo" intent extra or, when only an
 * "app_id" extra is given, is requested through ServiceNavigationModel with the cached city site
 * id and delivered to an observer. initView fills the views from whichever object ends up in the
 * field, and onClick hands that same object on to WebActivity.
 */
package com.iss.citycloud.activity.service;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.WebActivity;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.viewmodel.ServiceNavigationModel;

public class ServiceNavigationActivity extends BaseActivity {
    @BindView(R.id.service_navagation_icon)
    SimpleDraweeView serviceNavagationIcon;
    @BindView(R.id.service_navagation_name)
    TextView serviceNavagationName;
    @BindView(R.id.service_navagation_des)
    TextView serviceNavagationDes;
    @BindView(R.id.service_navagation_kfz)
    TextView serviceNavagationKfz;
    @BindView(R.id.tv_service_navagation_title)
    TextView tvServiceNavagationTitle;
    @BindView(R.id.into_service)
    SimpleDraweeView intoService;
    /**
     * Set from the intent or by the observer, read by initView and forwarded by onClick; stays
     * null if neither source supplies it.
     */
    HRApplicationInfo hrApplicationInfo;
    String appId;
    private ServiceNavigationModel serviceNavigationModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_navigation);
        ButterKnife.bind(this);
        // Same key under which onClick later passes the object to WebActivity.
        hrApplicationInfo = (HRApplicationInfo) getIntent().getSerializableExtra("applicationinfo");
        appId = getIntent().getStringExtra("app_id");
        // The network path runs only for an id with no ready object; if both extras are present,
        // the passed object wins and no request is made.
        if (appId != null && hrApplicationInfo == null) {
            // Blocks entering the service until the data arrives; initView turns clicking back on.
            intoService.setClickable(false);
            String citysiteId = CacheManage.getV2CityInfo().getCitysiteId();
            serviceNavigationModel = ViewModelProviders.of(this).get(ServiceNavigationModel.class);
            serviceNavigationModel.initHttp(citysiteId,appId);
            serviceNavigationModel.getHRApplicationInfo().observe(this, new Observer<HRApplicationInfo>() {
                @Override
                public void onChanged(@Nullable HRApplicationInfo resultBean) {
                    hrApplicationInfo = resultBean;
                    // Runs for each value the model publishes while this activity is at least
                    // started, so a later update redraws the views.
                    initView();
                }
            });
        }else {
            initView();
        }
    }

    public void initView() {
        // Enabled even when hrApplicationInfo is null, in which case every view keeps its layout
        // defaults.
        intoService.setClickable(true);
        if (hrApplicationInfo != null) {
            // Both a failed load and a pending load show base_placeholder.
            FrescoBuilder.newBuilder(serviceNavagationIcon, hrApplicationInfo.getFileUrl())
                    .setFailUrl(R.drawable.base_placeholder)
                    .setPlaceholder(R.drawable.base_placeholder).show();
            if (hrApplicationInfo.getAppName() != null){
                serviceNavagationName.setText(hrApplicationInfo.getAppName());
                tvServiceNavagationTitle.setText(hrApplicationInfo.getAppName());
            }else {
                // INVISIBLE rather than GONE keeps the row's space so the layout does not shift;
                // the toolbar title is then left as the layout sets it.
                serviceNavagationName.setVisibility(View.INVISIBLE);
            }
 
            if (hrApplicationInfo.getSlogen() != null){
                serviceNavagationDes.setText(hrApplicationInfo.getSlogen());
            }else {
                serviceNavagationDes.setVisibility(View.INVISIBLE);
            }
            if (hrApplicationInfo.getCreatedBy() != null){
                // Prefixed with a "Developer:" label; with no creator the label reads "not
                // disclosed" instead of hiding the row.
                serviceNavagationKfz.setText("开发者："+hrApplicationInfo.getCreatedBy());
            }else {
                serviceNavagationKfz.setText("开发者：未公开");
            }
        }
    }

    @OnClick({R.id.auth_back, R.id.into_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auth_back:
                finish();
                break;
            case R.id.into_service:
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("applicationinfo", hrApplicationInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing here means Back from the web page skips this detail screen.
                finish();
                break;
            default:
                break;
        }
    }
}
