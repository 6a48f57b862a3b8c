/*
 * Edits the user's personal signature. The screen loads the cached description, shows how many of
 * 60 characters remain, and on save sends the text through QianMingViewModel. The view model's
 * qianMingResult LiveData finishes the flow: on success the submitted text goes into the cached HR
 * info, UpdateUserInfo is posted so listening screens refresh, and the screen closes. The qianMing
 * field carries the submitted text from the click handler to the observer, so it is set before
 * each submit.
 */
package com.iss.citycloud.activity.my;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.interfaces.ITextCountListener;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.util.EditTextUtils;
import com.iss.citycloud.viewmodel.QianMingViewModel;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.EventBus;

public class QianMingActivity extends BaseActivity {
    @BindView(R.id.qianming_back)
    ImageView qianmingBack;
    @BindView(R.id.qianming_save)
    TextView qianmingSave;
    @BindView(R.id.qianming_edit)
    EditText qianmingEdit;
    @BindView(R.id.qianming_length)
    TextView qianmingLength;
    private QianMingViewModel qianMingViewModel;
    private String qianMing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianming);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            qianMing = savedInstanceState.getString("qianMing");
        }
        // The callback receives the current length and the label shows 60 minus it, so 12 typed
        // characters display 48. The limit passed here and the 60 in the label must stay equal for
        // the count to be right.
        EditTextUtils.addTextChangeListener(qianmingEdit, 60, new ITextCountListener() {
            @Override
            public void onTextCountChange(int length) {
                qianmingLength.setText(String.valueOf(60 - length));
            }
        });
        // Only a non-empty cached description is loaded; otherwise the field keeps its layout
        // default. getHrByInfo is assumed to return a bean here.
        if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getDescription())) {
            qianmingEdit.setText(CacheManage.getHrByInfo().getDescription());
        }
        qianMingViewModel = ViewModelProviders.of(this).get(QianMingViewModel.class);
        // Observing with the activity as owner ties delivery of the save result to this screen's
        // lifecycle.
        qianMingViewModel.qianMingResult.observe(this, new Observer<HRCompleteAccountInfo>() {
            @Override
            public void onChanged(@Nullable HRCompleteAccountInfo result) {
                // "1" is the success code; any other code shows the server's message and keeps the
                // screen open so the user can try again.
                if (result.getHttpCode().equals("1")) {
                    NormalToast.showToast(QianMingActivity.this, "保存成功");
                    HRByInfo.ResultBean resultBean = CacheManage.getHrByInfo();
                    // Stores the text captured when save was tapped, not the field's current
                    // contents, so edits made while the request is pending are not cached.
                    resultBean.setDescription(qianMing);
                    CacheManage.setHrByInfo(resultBean);
                    EventBus.getDefault().post(new UpdateUserInfo());
                    finish();
                } else {
                    NormalToast.showToast(QianMingActivity.this, result.getHttpMessage());
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("qianMing", qianMing);
    }

    @OnClick({R.id.qianming_back, R.id.qianming_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qianming_back:
                finish();
                break;
            case R.id.qianming_save:
                // Only zero-length text is rejected without a request; text made of spaces is not
                // empty and is sent.
                qianMing = qianmingEdit.getText().toString();
                if (!TextUtils.isEmpty(qianMing)) {
                    // The activity's TAG is passed with the text.
                    qianMingViewModel.submitQianMing(qianMing, TAG);
                } else {
                    NormalToast.showToast(this, "个性签名不能为空");
                }
                break;
            default:
                break;
        }
    }
}
