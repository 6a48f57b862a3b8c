/*
 * Edits the user's email address, starting from the value in the cached user info and showing how
 * many of 60 characters are left. Save checks that the text is non-empty and has a valid email
 * format, then asks the ViewModel to submit it. When the ViewModel's emailResult LiveData reports
 * HTTP code "1", the submitted address is written back into the cached user info, an
 * UpdateUserInfo event is posted so other screens can refresh, and the screen closes. Any other
 * code shows the server message instead.
 */
package com.iss.citycloud.activity.my;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.interfaces.ITextCountListener;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.util.EditTextUtils;
import com.iss.citycloud.viewmodel.EmailViewModel;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮箱
 */

public class EmailActivity extends BaseActivity {
    @BindView(R.id.email_edit)
    EditText editEmailEt;
    @BindView(R.id.email_length)
    TextView emailLength;
    @BindView(R.id.email_save)
    TextView saveTv;

    /**
     * The last address submitted; the success observer writes this value into the cache, not the
     * current text of the edit field.
     */
    private String email;
    private EmailViewModel emailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restoring the submitted address means a result that arrives after recreation still
            // caches the right value.
            email = savedInstanceState.getString("email");
        }
        // The counter shows 60 minus the current length, so 12 typed characters display "48".
        EditTextUtils.addTextChangeListener(editEmailEt, 60, new ITextCountListener() {
            @Override
            public void onTextCountChange(int currentCount) {
                emailLength.setText(String.valueOf(60 - currentCount));
            }
        });

        if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getEmail())) {
            editEmailEt.setText(CacheManage.getHrByInfo().getEmail());
        }

        emailViewModel = ViewModelProviders.of(this).get(EmailViewModel.class);
        // Observing with this activity as owner ties the subscription to its lifecycle; every
        // change to emailResult runs this callback.
        emailViewModel.emailResult.observe(this, new Observer<HRCompleteAccountInfo>() {
            @Override
            public void onChanged(@Nullable HRCompleteAccountInfo result) {
                // "1" is the only code treated as success; for any other code the server's message
                // is shown and the screen stays open.
                if (result.getHttpCode().equals("1")) {
                    NormalToast.showToast(EmailActivity.this, "保存成功");
                    HRByInfo.ResultBean resultBean = CacheManage.getHrByInfo();
                    resultBean.setEmail(email);
                    CacheManage.setHrByInfo(resultBean);
                    // Posting UpdateUserInfo lets subscribers such as MyCardActivity reload the
                    // cached info after the change.
                    EventBus.getDefault().post(new UpdateUserInfo());
                    finish();
                } else {
                    NormalToast.showToast(EmailActivity.this, result.getHttpMessage());
                }
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", email);
    }

    @OnClick({R.id.email_back, R.id.email_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.email_back:
                finish();
                break;
            case R.id.email_save:
                // The text is not trimmed, so leading or trailing spaces reach the format check
                // unchanged.
                email = editEmailEt.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    NormalToast.showToast(this, "邮箱不能为空");
                } else {
                    if (RegexUtils.isEmail(email)) {
                        KeyboardUtils.hideSoftInput(EmailActivity.this);
                        // TAG is passed along with the address; the result comes back through the
                        // emailResult observer registered in onCreate.
                        emailViewModel.submitEmail(email, TAG);
                    } else {
                        NormalToast.showToast(this, "邮箱格式不正确");
                    }
                }
                break;

        }
    }
}
