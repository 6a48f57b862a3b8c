/*
 * Shows the user's profile card from the cached user info: avatar, a background image from the
 * same URL, nickname, signature, real name, phone, email, address, position and gender icon. The
 * card is filled in onCreate and filled again whenever an UpdateUserInfo event arrives, for
 * example after the email is saved. Share and QR-code actions are passed to MyCardViewModel along
 * with this activity, and the ViewModel's context is released in onDestroy.
 */
package com.iss.citycloud.activity.my;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.viewmodel.MyCardViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCardActivity extends BaseActivity {

    @BindView(R.id.mycard_blurimg)
    SimpleDraweeView mycardBlurimg;
    @BindView(R.id.mycard_avatar)
    SimpleDraweeView mycardAvatar;
    @BindView(R.id.mycard_nickname)
    TextView mycardNickname;
    @BindView(R.id.mycard_sex)
    ImageView mycardSex;
    @BindView(R.id.mycard_qianming)
    TextView mycardQianming;
    @BindView(R.id.mycard_realname)
    TextView mycardRealname;
    @BindView(R.id.mycard_phone)
    TextView mycardPhone;
    @BindView(R.id.mycard_email)
    TextView mycardEmail;
    @BindView(R.id.mycard_address)
    TextView mycardAddress;
    @BindView(R.id.mycard_profession)
    TextView mycardProfession;

    private MyCardViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycard);
        ButterKnife.bind(this);
        // Runs before the ViewModel is obtained, which works because setUserInfo only reads the
        // cache and the views.
        setUserInfo();

        viewModel = ViewModelProviders.of(this).get(MyCardViewModel.class);
    }


    @Override
    protected void onDestroy() {
        // releaseContext is called before super.onDestroy(), while the activity has not yet been
        // torn down.
        viewModel.releaseContext();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so setUserInfo can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UpdateUserInfo event) {
        setUserInfo();
    }

    /**
     * Does nothing when the cache holds no info; text views change only for non-empty values, so a
     * value that becomes empty keeps the text shown before.
     */
    private void setUserInfo(){
        HRByInfo.ResultBean hrByInfo = CacheManage.getHrByInfo();
        if (hrByInfo != null){
            // The same image URL feeds both views: the avatar is cropped to a circle, and the
            // background copy is shown unclipped.
            FrescoBuilder.newBuilder(mycardAvatar, hrByInfo.getImageUrl())
                    .setPlaceholder(R.drawable.main_head)
                    .isCircle()
                    .show();

            FrescoBuilder.newBuilder(mycardBlurimg, hrByInfo.getImageUrl())
                    .setPlaceholder(R.drawable.main_head)
                    .show();

            if (!TextUtils.isEmpty(hrByInfo.getNickname())){
                mycardNickname.setText(hrByInfo.getNickname());
            }

            if (!TextUtils.isEmpty(hrByInfo.getDescription())){
                // The signature is shown after the "签名:" label, unlike the other fields, which
                // show the raw value.
                mycardQianming.setText("签名:"+hrByInfo.getDescription());
            }

            if (!TextUtils.isEmpty(hrByInfo.getRealName())){
                mycardRealname.setText(hrByInfo.getRealName());
            }

            if (!TextUtils.isEmpty(hrByInfo.getPhone())){
                mycardPhone.setText(hrByInfo.getPhone());
            }

            if (!TextUtils.isEmpty(hrByInfo.getEmail())){
                mycardEmail.setText(hrByInfo.getEmail());
            }

            if (!TextUtils.isEmpty(hrByInfo.getAddress())){
                mycardAddress.setText(hrByInfo.getAddress());
            }

            if (!TextUtils.isEmpty(hrByInfo.getPosition())){
                mycardProfession.setText(hrByInfo.getPosition());
            }

            // "M" selects the male icon and "F" the female icon; any other or empty value leaves
            // the icon as it was.
            if (!TextUtils.isEmpty(hrByInfo.getGender()) && hrByInfo.getGender().equals("M")){
                mycardSex.setBackgroundResource(R.drawable.my_sex_man);
            }else if (!TextUtils.isEmpty(hrByInfo.getGender()) && hrByInfo.getGender().equals("F")){
                mycardSex.setBackgroundResource(R.drawable.my_sex_women);
            }
        }
    }

    @OnClick({R.id.mycard_back, R.id.mycard_share, R.id.mycard_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mycard_back:
                finish();
                break;

            case R.id.mycard_share:
                // Both actions give the ViewModel this activity; the reference is dropped through
                // releaseContext in onDestroy.
                viewModel.showShareDialog(this);
                break;

            case R.id.mycard_qrcode:
                viewModel.getQrcodeUrl(this);
                break;
        }
    }
}
