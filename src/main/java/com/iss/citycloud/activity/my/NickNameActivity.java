/*
 * Edits and saves the user's nickname. onCreate fills the field from the cached profile, attaches
 * the shared text listener and observes the view model's result LiveData. Pressing save copies the
 * field into nickName and submits it. When a result arrives with code "1", the cached profile
 * takes nickName, an UpdateUserInfo event is posted and the screen closes. On any other code the
 * server message is shown.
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

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.util.EditTextUtils;
import com.iss.citycloud.viewmodel.NickNameViewModel;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.EventBus;

public class NickNameActivity extends BaseActivity {
    @BindView(R.id.nickname_edit)
    EditText editNameEt;
    @BindView(R.id.nickname_save)
    TextView saveTv;
    /**
     * The value that was last submitted; the observer stores this rather than the current field
     * text, so edits made after pressing save do not reach the cache.
     */
    private String nickName;
    private NickNameViewModel nickNameViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        // The view model outlives recreation and its LiveData hands the last result to the new
        // observer, which needs the submitted name restored here to write the right value.
        if (savedInstanceState != null) {
            nickName = savedInstanceState.getString("nickName");
        }

        if (!TextUtils.isEmpty(CacheManage.getHrByInfo().getNickname())) {
            editNameEt.setText(CacheManage.getHrByInfo().getNickname());
        }

        EditTextUtils.addTextChangeListener(editNameEt, 12);
        nickNameViewModel = ViewModelProviders.of(this).get(NickNameViewModel.class);
        nickNameViewModel.nickNameResult.observe(this, new Observer<HRCompleteAccountInfo>() {
            @Override
            public void onChanged(@Nullable HRCompleteAccountInfo hrCompleteAccountInfo) {
                // Only code "1" counts as success; any other code shows the server message and
                // keeps the screen open for another try.
                if (hrCompleteAccountInfo.getHttpCode().equals("1")) {
                    NormalToast.showToast(NickNameActivity.this, "保存成功");
                    HRByInfo.ResultBean resultBean = CacheManage.getHrByInfo();
                    // Updates the cache before posting UpdateUserInfo so subscribers that reread
                    // the cached profile see the new name.
                    resultBean.setNickname(nickName);
                    CacheManage.setHrByInfo(resultBean);
                    EventBus.getDefault().post(new UpdateUserInfo());
                    finish();
                } else {
                    NormalToast.showToast(NickNameActivity.this, hrCompleteAccountInfo.getHttpMessage());
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("nickName", nickName);
    }

    @OnClick({R.id.nickName_back, R.id.nickname_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nickName_back:
                finish();
                break;
            case R.id.nickname_save:
                // Captured before submitting so the success handler writes exactly the text that
                // was sent.
                nickName = editNameEt.getText().toString();
                nickNameViewModel.submitNickName(nickName, TAG);
                break;
        }
    }
}
