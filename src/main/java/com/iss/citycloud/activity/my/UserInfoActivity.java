/*
 * Shows the signed-in user's cached profile and opens an editing screen for each row. setUserInfo
 * reads CacheManage.getHrByInfo and fills in the avatar, the text rows, the gender label and the
 * age. It runs once in onCreate and again whenever an UpdateUserInfo event arrives on the main
 * thread. The editing screens post that event after saving, so this screen refreshes from the
 * cache without reloading. The identity row is the only row that checks state before it navigates.
 */
package com.iss.citycloud.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.loginregister.RegisterSuccessActivity;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.util.DateUtils;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.widget.NormalToast;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.user_data_portrait)
    SimpleDraweeView userDataPortrait;
    @BindView(R.id.user_data_nickname)
    TextView userDataNickname;
    @BindView(R.id.user_data_qianming)
    TextView userDataQianming;
    @BindView(R.id.user_data_sex)
    TextView userDataSex;
    @BindView(R.id.user_data_age)
    TextView userDataAge;
    @BindView(R.id.user_data_location)
    TextView userDataLocation;
    @BindView(R.id.user_data_email)
    TextView userDataEmail;
    @BindView(R.id.user_data_profession)
    TextView userDataProfession;
    @BindView(R.id.user_data_phone)
    TextView userDataPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        // Finishes a RegisterSuccessActivity that is still open, using its static instance, so it
        // is no longer in the back stack under this screen.
        if (RegisterSuccessActivity.instance != null) {
            RegisterSuccessActivity.instance.finish();
        }
        // Fills the rows once on creation; later changes arrive through onEventBus.
        setUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UpdateUserInfo updateUserInfo) {
        setUserInfo();
    }

    /**
     * Each text row is set only when its cached value is non-empty, so a blank value leaves the
     * row's current text in place instead of clearing it.
     */
    private void setUserInfo() {
        HRByInfo.ResultBean userInfo = CacheManage.getHrByInfo();
        // A null cache skips the whole refresh and leaves every row as it was.
        if (userInfo != null) {
            // The avatar is drawn as a circle, with the default head image as the placeholder.
            FrescoBuilder.newBuilder(userDataPortrait, userInfo.getImageUrl()).setPlaceholder(R.drawable.main_head).isCircle().show();
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                userDataNickname.setText(userInfo.getNickname());
            }
            if (!TextUtils.isEmpty(userInfo.getDescription())) {
                userDataQianming.setText(userInfo.getDescription());
            }
            if (!TextUtils.isEmpty(userInfo.getAddress())) {
                userDataLocation.setText(userInfo.getAddress());
            }
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                userDataPhone.setText(userInfo.getPhone());
            }
            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                userDataEmail.setText(userInfo.getEmail());
            }
            if (!TextUtils.isEmpty(userInfo.getPosition())) {
                userDataProfession.setText(userInfo.getPosition());
            }
            // Only "M" and "F" are mapped to labels; any other code leaves the label unchanged.
            if (!TextUtils.isEmpty(userInfo.getGender())) {
                if (userInfo.getGender().equals("M")) {
                    userDataSex.setText("男");
                } else if (userInfo.getGender().equals("F")) {
                    userDataSex.setText("女");
                }
            }
            Calendar calendar = Calendar.getInstance();
            // A birthday of 0 means none is set, so no age is shown.
            if (userInfo.getBirthday() != 0) {
                // birthday is in milliseconds; the helper takes seconds and yields the birth year
                String birthYear = DateUtils.timeStamp2Date(String.valueOf(userInfo.getBirthday() / 1000), "yyyy");
                // Age is the current year minus the formatted birth year. Only calendar years are
                // compared, not month or day.
                userDataAge.setText(String.valueOf(calendar.get(Calendar.YEAR) - Integer.valueOf(birthYear)));
            }
        }
    }

    /**
     * A click reaches a case below only when its view id equals one of the R.id constants in the
     * switch.
     */
    @OnClick({R.id.userinfo_back, R.id.userinfo_avatar, R.id.userinfo_qrcode, R.id.userinfo_nickName,
            R.id.userinfo_qianming, R.id.userinfo_sex, R.id.userinfo_age, R.id.userinfo_address,
            R.id.userinfo_phone, R.id.userinfo_IDcard, R.id.userinfo_email, R.id.userinfo_profession})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userinfo_back:
                finish();
                break;
            // Each row only opens its editor. Edits come back through UpdateUserInfo, not through
            // an activity result.
            case R.id.userinfo_avatar:
                startActivity(new Intent(UserInfoActivity.this, UploadAvatarActivity.class));
                break;
            case R.id.userinfo_qrcode:
                startActivity(new Intent(UserInfoActivity.this, QRcodeActivity.class));
                break;
            case R.id.userinfo_nickName:
                startActivity(new Intent(UserInfoActivity.this, NickNameActivity.class));
                break;
            case R.id.userinfo_qianming:
                startActivity(new Intent(UserInfoActivity.this, QianMingActivity.class));
                break;
            case R.id.userinfo_sex:
                startActivity(new Intent(UserInfoActivity.this, SexActivity.class));
                break;
            case R.id.userinfo_age:
                startActivity(new Intent(UserInfoActivity.this, AgeActivity.class));
                break;
            case R.id.userinfo_address:
                startActivity(new Intent(UserInfoActivity.this, AddressActivity.class));
                break;
            case R.id.userinfo_IDcard:
                // A realNameAuthed value of 1 shows a toast that authentication is already done.
                // Any other value opens the authentication screen.
                if (CacheManage.getHrByInfo().getRealNameAuthed() == 1) {
                    NormalToast.showToast(this, "已完成实名认证");
                } else {
                    startActivity(new Intent(UserInfoActivity.this, AuthenticationActivity.class));
                }
                break;
            case R.id.userinfo_email:
                startActivity(new Intent(UserInfoActivity.this, EmailActivity.class));
                break;
            case R.id.userinfo_profession:
                startActivity(new Intent(UserInfoActivity.this, ProfessionActivity.class));
                break;
            default:
                break;
        }
    }
}
