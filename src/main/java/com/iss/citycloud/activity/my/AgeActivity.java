/*
 * Edits the user's age by working in birth years. On startup the cached birthday timestamp becomes
 * an age for display, and SelectBirthday events update the shown age. Saving turns the shown age
 * back into a birth year, which AgeViewModel submits. When the view model reports success, the
 * cached birthday is replaced with a timestamp derived from that year, an UpdateUserInfo event is
 * posted, and the screen closes. The computed birth year survives recreation through the
 * saved-instance bundle.
 */
package com.iss.citycloud.activity.my;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.SelectBirthday;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.util.DateUtils;
import com.iss.citycloud.viewmodel.AgeViewModel;
import com.iss.citycloud.widget.NormalToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgeActivity extends BaseActivity {
    @BindView(R.id.age_edit)
    EditText age_edit;
    @BindView(R.id.age_save)
    TextView save;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_age)
    TextView tvAge;
    /**
     * Built and shown at startup. Its selection callback goes through getTime.
     */
    private TimePickerView pvTime;
    private Calendar calendar;
    private String selectYear;
    private String age;
    /**
     * Birth year as a string, for example "1990". It is computed on save and written to the cache
     * only after the server confirms.
     */
    private String birthday;
    private AgeViewModel ageViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);
        ButterKnife.bind(this);
        // Restores the birth year computed before recreation, because the success branch of the
        // observer reads it.
        if (savedInstanceState != null) {
            birthday = savedInstanceState.getString("birthday");
        }
        initTimePicker();
        calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        // A stored birthday of 0 means none is set, so the age stays blank. The stored value is
        // divided by 1000 before DateUtils formats it with a year-only pattern. A birth year 30
        // years before the current year shows 30.
        if (CacheManage.getHrByInfo().getBirthday() != 0L) {
            String birthYear = DateUtils.timeStamp2Date(String.valueOf(CacheManage.getHrByInfo().getBirthday() / 1000), "yyyy");
            tvAge.setText(String.valueOf(calendar.get(Calendar.YEAR) - Integer.valueOf(birthYear)));
        }
        ageViewModel = ViewModelProviders.of(this).get(AgeViewModel.class);
        // Observation is tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        ageViewModel.ageResult.observe(this, new Observer<HRCompleteAccountInfo>() {
            @Override
            public void onChanged(@Nullable HRCompleteAccountInfo result) {
                // httpCode "1" means success. Any other code shows the server message and keeps
                // the screen open.
                if (result.getHttpCode().equals("1")) {
                    NormalToast.showToast(AgeActivity.this, "保存成功");
                    EventBus.getDefault().post(new UpdateUserInfo());
                    HRByInfo.ResultBean resultBean=CacheManage.getHrByInfo();
                    // Multiplied by 1000 to match the scale that onCreate divides out when reading
                    // the birthday.
                    resultBean.setBirthday(Long.valueOf(DateUtils.date2TimeStamp(birthday+"-01-01","yyyy"))*1000L);
                    CacheManage.setHrByInfo(resultBean);
                    finish();
                } else {
                    NormalToast.showToast(AgeActivity.this, result.getHttpMessage());
                }

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("birthday", birthday);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SelectBirthday selectBirthday) {
        // Age is the current year minus the picked year, so month and day do not affect it. For
        // example, a picked year 25 years back shows 25.
        tvAge.setText(String.valueOf(calendar.get(Calendar.YEAR) - selectBirthday.year));
    }

    @OnClick({R.id.age_back, R.id.age_save, R.id.ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.age_back:
                finish();
                break;
            case R.id.age_save:
                pvTime.returnData();
                age = tvAge.getText().toString();
                if (TextUtils.isEmpty(age)) {
                    NormalToast.showToast(this, "年龄不能为空");
                    return;
                }
                // Only an upper bound is checked: 141 is rejected and 140 passes.
                if (Integer.valueOf(age) > 140) {
                    NormalToast.showToast(this, "请填写正确的年龄");
                    return;
                }
                pvTime.returnData();
                // Turns the age back into a birth year. For example, age 30 gives the current year
                // minus 30, and that value is submitted and later cached.
                birthday = String.valueOf(calendar.get(Calendar.YEAR) - Integer.valueOf(age));
                ageViewModel.submitAge(birthday, TAG);
                break;
        }
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and the range starts on 1 January 1900.
        startDate.set(1900, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Ends the range at today, so no future day can be picked.
        endDate.set(endDate.get(Calendar.YEAR), (endDate.get(Calendar.MONTH)), endDate.get(Calendar.DAY_OF_MONTH));


        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                getTime(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFFE7E8E9)
                .setContentSize(16)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        pvTime.show1(ll);
    }

    private String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        selectYear = formatter.format(date);
        // Records the picked year in selectYear and returns current year minus that year as a
        // string.
        return String.valueOf(calendar.get(Calendar.YEAR) - Integer.valueOf(formatter.format(date)));
    }
}
