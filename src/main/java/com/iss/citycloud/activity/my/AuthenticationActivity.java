/*
 * Collects the data for real-name verification: name, gender, birth date, an 18-character ID
 * number, the ID's expiry date and photos of both sides of the ID card. Dialogs fill the gender
 * and date fields, and the image picker returns the photos. Each chosen photo is shown at once and
 * handed to the ViewModel for compression. On submit, every value is checked in a fixed order, and
 * the five text values are forwarded to AuthVerifyActivity. The screen does not close itself after
 * submitting; it closes when a CertificationStatusEvent arrives.
 */
package com.iss.citycloud.activity.my;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CertificationStatusEvent;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.viewmodel.AuthenticationViewModel;
import com.iss.citycloud.widget.EndDatePickerDialog;
import com.iss.citycloud.widget.NormalToast;
import com.iss.citycloud.widget.SexSelectDialog;
import com.iss.citycloud.widget.StartDatePickerDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证页
 */

public class AuthenticationActivity extends BaseActivity {
    /**
     * Obtained through ViewModelProviders, so it outlives configuration changes; it sets up the
     * image picker and compresses each chosen photo.
     */
    AuthenticationViewModel authenticationViewModel;
    @BindView(R.id.auth_sex)
    TextView authSex;//性别
    @BindView(R.id.auth_realName)
    EditText authRealNameEt;
    @BindView(R.id.auth_start)
    TextView authStart;//开始时间
    @BindView(R.id.auth_end)
    TextView authEnd;//结束时间
    @BindView(R.id.auth_sfzm)
    SimpleDraweeView authSfzm; //身份证正面
    @BindView(R.id.auth_sffm)
    SimpleDraweeView authSffm; //身份证反面
    @BindView(R.id.auth_idNo)
    EditText authIdNo;    //身份证号

    /**
     * The two date fields hold dash-separated year-month-day text while the TextViews show dots,
     * and authGender holds the code returned by the sex dialog; name and ID number are only read
     * from the edit texts at submit time.
     */
    private String authBirthday, authGender, authIdCard, authIdCardExpire, authRealName; //对应接口字段
    /**
     * Either "sfzm" or "sffm". It is set just before the picker opens and read in onActivityResult
     * to decide which card side the returned image belongs to.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        authenticationViewModel = ViewModelProviders.of(this).get(AuthenticationViewModel.class);
        authenticationViewModel.initImagePicker();
        // Restoring flag lets onActivityResult still route the picked image to the right side if
        // the activity was recreated while the picker was open.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getString("flag");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("flag", flag);
    }


    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CertificationStatusEvent event) {
        finish();
    }


    @OnClick({R.id.auth_sfzm, R.id.auth_sffm, R.id.auth_sex, R.id.auth_start,
            R.id.auth_end, R.id.auth_submit, R.id.auth_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.auth_back:
                finish();
                break;

            case R.id.auth_sex:
                // The dialog reports a code rather than display text: "0" shows 男, and any other
                // value shows 女.
                SexSelectDialog selectDialog = new SexSelectDialog(this, new SexSelectDialog.OnSexSetListener() {
                    @Override
                    public void onSexSet(String sex) {
                        authGender = sex;
                        if (authGender.equals("0")) {
                            authSex.setText("男");
                        } else {
                            authSex.setText("女");
                        }
                    }
                });
                selectDialog.show();
                break;

            case R.id.auth_start:
                // The picker opens on today's date, taken from the device calendar.
                Calendar c = Calendar.getInstance();
                StartDatePickerDialog dp = new StartDatePickerDialog(this, new StartDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        String yearStr, monthStr, dayStr;
                        yearStr = String.valueOf(year);
                        // DatePicker months are zero-based, so 1 is added and one-digit results
                        // get a leading zero: monthOfYear 8 gives "09" and 9 gives "10"; days are
                        // padded the same way, so 7 becomes "07".
                        if (monthOfYear <= 8) {
                            monthStr = "0" + String.valueOf(monthOfYear + 1);
                        } else monthStr = String.valueOf(monthOfYear + 1);

                        if (dayOfMonth <= 9) {
                            dayStr = "0" + String.valueOf(dayOfMonth);
                        } else dayStr = String.valueOf(dayOfMonth);
                        authStart.setText(yearStr + "." + monthStr + "." + dayStr);
                        // Although the view is the "start" field, the date chosen here is stored
                        // as authBirthday, which submit checks as the birth date.
                        authBirthday = yearStr + "-" + monthStr + "-" + dayStr;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dp.show();
                break;

            case R.id.auth_end:
                Calendar c1 = Calendar.getInstance();
                EndDatePickerDialog dp1 = new EndDatePickerDialog(this, new EndDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        String yearStr, monthStr, dayStr;
                        yearStr = String.valueOf(year);
                        if (monthOfYear <= 8) {
                            monthStr = "0" + String.valueOf(monthOfYear + 1);
                        } else monthStr = String.valueOf(monthOfYear + 1);

                        if (dayOfMonth <= 9) {
                            dayStr = "0" + String.valueOf(dayOfMonth);
                        } else dayStr = String.valueOf(dayOfMonth);

                        authEnd.setText(yearStr + "." + monthStr + "." + dayStr);
                        // The end date becomes the ID card expiry that is sent on submit.
                        authIdCardExpire = yearStr + "-" + monthStr + "-" + dayStr;
                    }
                }, c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));
                dp1.show();
                break;

            case R.id.auth_sfzm:
                // Both sides use request code 100, so flag is the only thing that tells the two
                // results apart.
                flag = "sfzm";
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;

            case R.id.auth_sffm:
                flag = "sffm";
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent2, 100);
                break;

            case R.id.auth_submit:
                // Name and ID number are trimmed, so input that is only spaces fails the empty
                // checks below.
                authRealName = authRealNameEt.getText().toString().trim();
                authIdCard = authIdNo.getText().toString().trim();

                if (TextUtils.isEmpty(authRealName)) {
                    NormalToast.showToast(this, "真实姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(authGender)) {
                    NormalToast.showToast(this, "请选择性别");
                    return;
                }

                if (TextUtils.isEmpty(authBirthday)) {
                    NormalToast.showToast(this, "请选择出生日期");
                    return;
                }

                if (TextUtils.isEmpty(authIdCard)) {
                    NormalToast.showToast(this, "身份证号不能为空");
                    return;
                }

                // Only the 18-character ID format is accepted, so older 15-digit numbers are
                // rejected.
                if (!RegexUtils.isIDCard18(authIdCard)) {
                    NormalToast.showToast(this, "身份证号格式不正确");
                    return;
                }

                if (TextUtils.isEmpty(authIdCardExpire)) {
                    NormalToast.showToast(this, "请选择身份证有效期");
                    return;
                }


                // The photo checks read the front and back values from the cached user info, not
                // from this screen's fields, so a photo shown in the preview does not count until
                // that cached value is set.
                if (TextUtils.isEmpty(CacheManage.getHrByInfo().getFilefront())) {
                    NormalToast.showToast(this, "请上传身份证正面照片");
                    return;
                }

                if (TextUtils.isEmpty(CacheManage.getHrByInfo().getFileback())) {
                    NormalToast.showToast(this, "请上传身份证反面照片");
                    return;
                }
                // The photos are not added to this intent; only the five text values go to the
                // next screen.
                Intent intent3 = new Intent(this, AuthVerifyActivity.class);
                intent3.putExtra("authRealName", authRealName);
                intent3.putExtra("authIdCard", authIdCard);
                intent3.putExtra("authIdCardExpire", authIdCardExpire);
                intent3.putExtra("authBirthday", authBirthday);
                intent3.putExtra("authGender", authGender);
                startActivity(intent3);
                break;

        }
    }


    //==================================上传图片=================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 图片选择器返回选中图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // An empty list or a first image with no path is ignored silently; only the first
                // picked image is ever used.
                if (images.size() == 0 || TextUtils.isEmpty(images.get(0).path)) {
                } else {
                    switch (flag) {
                        case "sfzm":
                            String sfzmPath = "file://" + images.get(0).path;
                            // The colour has alpha 00, so it is fully transparent and clears any
                            // background behind the loaded photo.
                            authSfzm.setBackgroundColor(Color.parseColor("#00ffffff"));
                            FrescoBuilder.newBuilder(authSfzm, sfzmPath)
                                    .setPlaceholder(R.drawable.auth_sfzm)
                                    .show();
                            // flag is passed along so the compressed result can be tied to the
                            // front side.
                            authenticationViewModel.compressImage(this, images.get(0).path, flag);
                            break;

                        case "sffm":
                            String sffmPath = "file://" + images.get(0).path;
                            authSffm.setBackgroundColor(Color.parseColor("#00ffffff"));
                            // Only the back photo is set to center-crop; the front photo keeps the
                            // builder's default scale type.
                            FrescoBuilder.newBuilder(authSffm, sffmPath)
                                    .setPlaceholder(R.drawable.auth_sffm)
                                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                                    .show();
                            authenticationViewModel.compressImage(this, images.get(0).path, flag);
                            break;
                    }

                }
            } else NormalToast.showToast(this, "没有数据");
        }
    }


}
