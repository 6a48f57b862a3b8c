/*
 * Lets the user choose a gender and save it. On entry the check marks reflect the cached gender,
 * "M" or "F". Tapping a row moves the mark and records the choice in sex, and save submits it
 * through SexViewModel. When sexResult reports success, the cached HR info gets the gender that
 * matches whichever mark is visible, UpdateUserInfo is posted and the screen closes.
 */
package com.iss.citycloud.activity.my;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.viewmodel.SexViewModel;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.EventBus;

public class SexActivity extends BaseActivity {
    @BindView(R.id.sex_image_man)
    ImageView image_man;
    @BindView(R.id.sex_image_woman)
    ImageView image_woman;
    /**
     * These are the codes stored in the cache and sent on save; UserInfoActivity compares against
     * the same literals.
     */
    public final String MAN = "M";
    public final String WOMAN = "F";
    /**
     * Stays null until the user taps a row, so showing the cached gender alone does not let the
     * user save.
     */
    public String sex;
    private SexViewModel sexViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex);
        ButterKnife.bind(this);
        // Any other non-empty value leaves both marks in their layout state.
        if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getGender())) {
            if (CacheManage.getHrByInfo().getGender().equals(MAN)) {
                image_man.setVisibility(View.VISIBLE);
                image_woman.setVisibility(View.GONE);
            } else if (CacheManage.getHrByInfo().getGender().equals(WOMAN)) {
                image_woman.setVisibility(View.VISIBLE);
                image_man.setVisibility(View.GONE);
            }
        }
        sexViewModel = ViewModelProviders.of(this).get(SexViewModel.class);
        sexViewModel.sexResult.observe(this, new Observer<HRCompleteAccountInfo>() {
            @Override
            public void onChanged(@Nullable HRCompleteAccountInfo result) {
                if (result.getHttpCode().equals("1")) {
                    NormalToast.showToast(SexActivity.this, "保存成功");
                    // The stored code comes from which mark is visible, not from sex. The two
                    // agree because each tap sets both together. If the man mark is not visible,
                    // WOMAN is stored.
                    if (image_man.getVisibility() == View.VISIBLE) {
                        HRByInfo.ResultBean resultBean = CacheManage.getHrByInfo();
                        resultBean.setGender(MAN);
                        CacheManage.setHrByInfo(resultBean);
                    }else {
                        HRByInfo.ResultBean resultBean = CacheManage.getHrByInfo();
                        resultBean.setGender(WOMAN);
                        CacheManage.setHrByInfo(resultBean);
                    }
                    EventBus.getDefault().post(new UpdateUserInfo());
                    finish();
                } else {
                    // Any code other than "1" shows a fixed failure message and keeps the screen
                    // open.
                    NormalToast.showToast(SexActivity.this, "保存失败");
                }
            }
        });
    }

    @OnClick({R.id.sex_woman, R.id.sex_save, R.id.sex_back, R.id.sex_man})
    public void click(View view) {
        // One handler serves the back, save and both gender rows, comparing ids in an if chain.
        int viewId = view.getId();
        if (viewId == R.id.sex_back) {
            finish();
        } else if (viewId == R.id.sex_save) {
            // Without a tap in this session sex is empty, so the save is refused with a prompt to
            // choose.
            if (!TextUtils.isEmpty(sex)) {
                sexViewModel.submitSex(sex, TAG);
            } else {
                NormalToast.showToast(this, "请选择性别");
            }
        } else if (viewId == R.id.sex_man) {
            image_man.setVisibility(View.VISIBLE);
            image_woman.setVisibility(View.GONE);
            sex = MAN;
        } else if (viewId == R.id.sex_woman) {
            image_woman.setVisibility(View.VISIBLE);
            image_man.setVisibility(View.GONE);
            sex = WOMAN;
        }
    }
}
