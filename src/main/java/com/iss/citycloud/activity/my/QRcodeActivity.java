/*
 * Shows a QR code in one of two modes, chosen by the "applicationinfo" intent extra. With that
 * HRApplicationInfo extra, it shows the app name, hides the profile views and encodes the app's
 * outer URL at once. Without it, it requests a share user id and fills the name, address and both
 * avatars from the cached profile. The code is then drawn only when the HRShareUserId event
 * arrives.
 */
package com.iss.citycloud.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.base.HttpConfig;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRShareUserId;
import com.iss.citycloud.util.CreateQRImageUtil;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.widget.NormalToast;
import com.umeng.socialize.utils.DeviceConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRcodeActivity extends BaseActivity {
    @BindView(R.id.my_qrcode_headview)
    SimpleDraweeView myQrcodeHeadview;
    @BindView(R.id.my_qrcode_centerView)
    SimpleDraweeView myQrcodeCenterView;
    @BindView(R.id.qrcode_nickname)
    TextView qrcodeNickname;
    @BindView(R.id.qrcode_nickname1)
    TextView qrcodeNickname1;
    @BindView(R.id.qrcode_view)
    ImageView qrcodeView;
    @BindView(R.id.my_qrcode_update)
    TextView update;
    @BindView(R.id.qrcode_view_bg)
    ImageView qrcodeViewBg;

    /**
     * The request is sent in onCreate and the reply arrives here on the main thread, since it
     * draws into a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRShareUserId result) {
        if (result.getHttpCode().equals("1") && !TextUtils.isEmpty(result.getResult())) {
            // Encodes the visiting-card base URL, the returned id and "&type=1"; 300dp on each
            // side becomes 900×900 pixels on a density-3 screen.
            CreateQRImageUtil.create(qrcodeView, HttpConfig.HTTP_VISITING_CARD + result.getResult() + "&type=1", SizeUtils.dp2px(300), SizeUtils.dp2px(300), null);
        } else {
            // Any failure code or an empty id only shows the server message, leaving the QR view
            // blank.
            NormalToast.showToast(DeviceConfig.context, result.getHttpMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);

        // The extra's presence alone picks the app mode; the cast assumes it is an
        // HRApplicationInfo.
        if (getIntent() != null && getIntent().getSerializableExtra("applicationinfo") != null) {
            HRApplicationInfo serviceInfo = (HRApplicationInfo) getIntent().getSerializableExtra("applicationinfo");
            qrcodeNickname.setText(serviceInfo.getAppName());
            // Hides the profile-only views so the screen shows just the app name and its link
            // code.
            qrcodeNickname1.setVisibility(View.GONE);
            myQrcodeHeadview.setVisibility(View.GONE);
            myQrcodeCenterView.setVisibility(View.GONE);
            qrcodeViewBg.setVisibility(View.GONE);
            update.setVisibility(View.GONE);
            // An empty outer URL leaves the QR view blank in app mode.
            if (!TextUtils.isEmpty(serviceInfo.getOuterAppUrl())) {
                CreateQRImageUtil.create(qrcodeView, serviceInfo.getOuterAppUrl(), SizeUtils.dp2px(300), SizeUtils.dp2px(300), null);
            }
        } else {
            // Drawing the profile QR waits for this request's event; the text and avatars below
            // fill in at once from the cache.
            HttpV2User.getShareUserId("QRcodeActivity");
            if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getNickname())) {
                qrcodeNickname.setText(CacheManage.getHrByInfo().getNickname());
            }
            if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getAddress())) {
                qrcodeNickname1.setText(CacheManage.getHrByInfo().getAddress());
            }

            // Both avatar views load the same cached image URL with the default head placeholder
            // and 8dp rounded corners.
            FrescoBuilder.newBuilder(myQrcodeHeadview, CacheManage.getHrByInfo().getImageUrl()).setPlaceholder(R.drawable.main_head).round(SizeUtils.dp2px(8)).show();
            FrescoBuilder.newBuilder(myQrcodeCenterView, CacheManage.getHrByInfo().getImageUrl()).setPlaceholder(R.drawable.main_head).round(SizeUtils.dp2px(8)).show();
        }
    }

    @OnClick({R.id.qrcode_back})
    public void onClick() {
        finish();
    }
}
