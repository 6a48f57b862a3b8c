/*
 * Shows the details of one service application, passed in as the serializable HRApplicationInfo
 * extra "applicationinfo". The icon is loaded with Fresco, and the name, category, description and
 * developer texts are each replaced by the placeholder "暂无数据。" when null or empty. Without the
 * extra, a load-failure toast is shown and the views keep their layout defaults. The QR code row
 * forwards the same object under the same key to QRcodeActivity, and the back button closes the
 * screen.
 */
package com.iss.citycloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.my.QRcodeActivity;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.widget.NormalToast;

public class ServerDetailsActivity extends BaseActivity {

    @BindView(R.id.serverdetails_back)
    ImageView serverdetailsBack;
    @BindView(R.id.serverdetails_icon)
    SimpleDraweeView serverdetailsIcon;
    @BindView(R.id.serverdetails_text)
    TextView serverdetailsText;
    @BindView(R.id.tv_serrver_type)
    TextView tvSerrverType;
    @BindView(R.id.serverdetails_tv_type)
    TextView serverdetailsTvType;
    @BindView(R.id.serverdetails_top)
    RelativeLayout serverdetailsTop;
    @BindView(R.id.rl_type_intro_developer)
    RelativeLayout rlTypeIntroDeveloper;
    @BindView(R.id.view_line_intro)
    View viewLineIntro;
    @BindView(R.id.serverdetails_tv_intro)
    TextView serverdetailsTvIntro;
    @BindView(R.id.server_details_rl)
    RelativeLayout serverDetailsRl;
    @BindView(R.id.serverdetails_middle)
    RelativeLayout serverdetailsMiddle;
    @BindView(R.id.view_line_fwjs)
    View viewLineFwjs;
    @BindView(R.id.serverdetails_ll_fwjs)
    LinearLayout serverdetailsLlFwjs;
    @BindView(R.id.serverdetails_ll_fwlb)
    LinearLayout serverdetailsLlFwlb;
    @BindView(R.id.serverdetails_tv_developer)
    TextView serverdetailsTvDeveloper;
    @BindView(R.id.serverdetails_qrcode)
    ImageView serverdetailsQrcode;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    /**
     * Set only from the launching intent; read again when the QR code row is clicked.
     */
    private HRApplicationInfo applicationInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_details);
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras, hence the check before reading
        // the object.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            applicationInfo = (HRApplicationInfo) bundle.getSerializable("applicationinfo");
        }

        if (applicationInfo != null) {
            // The icon is requested only when a file URL exists; it is drawn as a circle, with
            // deauft_secne as the placeholder.
            if (applicationInfo.getFileUrl() != null) {
                FrescoBuilder.newBuilder(serverdetailsIcon, applicationInfo.getFileUrl()).
                        setPlaceholder(R.drawable.deauft_secne).isCircle().show();
            }
            // A null name and an empty name both end in the placeholder text; the same two-level
            // check repeats for the category, description and developer below.
            if (applicationInfo.getAppName() != null) {
                if (TextUtils.isEmpty(applicationInfo.getAppName())) {
                    serverdetailsText.setText("暂无数据。");
                } else {
                    serverdetailsText.setText(applicationInfo.getAppName());
                }
            } else {
                serverdetailsText.setText("暂无数据。");
            }
            if (applicationInfo.getSvcCategoryName() != null) {
                if (TextUtils.isEmpty(applicationInfo.getSvcCategoryName())) {
                    serverdetailsTvType.setText("暂无数据。");
                } else {
                    serverdetailsTvType.setText(applicationInfo.getSvcCategoryName());
                }
            } else {
                serverdetailsTvType.setText("暂无数据。");
            }
            if (applicationInfo.getDescription() != null) {
                if (TextUtils.isEmpty(applicationInfo.getDescription())) {
                    serverdetailsTvIntro.setText("暂无数据。");
                } else {
                    serverdetailsTvIntro.setText(applicationInfo.getDescription());
                }
            } else {
                serverdetailsTvIntro.setText("暂无数据。");
            }
            if (applicationInfo.getCreatedBy() != null) {
                if (TextUtils.isEmpty(applicationInfo.getCreatedBy())) {
                    serverdetailsTvDeveloper.setText("暂无数据。");
                } else {
                    serverdetailsTvDeveloper.setText(applicationInfo.getCreatedBy());
                }
            } else {
                serverdetailsTvDeveloper.setText("暂无数据。");
            }
        } else {
            // With no application data no text is filled in, and the user only gets a toast.
            NormalToast.showToast(this, "网络数据加载失败!");
        }

    }

    @OnClick({R.id.serverdetails_back, R.id.ll_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.serverdetails_back:
                // Closes this screen only; no result is set for the caller.
                ServerDetailsActivity.this.finish();

                break;
            case R.id.ll_qrcode:
                // If applicationInfo is null the QR code screen is still opened, but it receives
                // no "applicationinfo" extra.
                Intent qrCodeintent = new Intent(this, QRcodeActivity.class);
                if (applicationInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("applicationinfo", applicationInfo);
                    qrCodeintent.putExtras(bundle);
                }
                startActivity(qrCodeintent);
                break;
        }
    }

}
