/*
 * Detail screen whose status layout shows its loading state on creation and is switched to the
 * success state three seconds later by a handler on the main looper. The back button hides the
 * soft keyboard and closes the activity.
 */
package com.iss.citycloud.activity.news;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;

public class WenZhengDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.status)
    MyStatusLayout status;
    /**
     * Bound to the main looper, so showSuccess touches the view on the UI thread; any message that
     * reaches this handler ends the loading state.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            status.showSuccess();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenzheng_detail);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, which is what fills the status field.
        status.showLoading();
        // an empty message is delivered to handleMessage after the delay
        handler.postDelayed(null, 3000);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {//返回
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
        }
    }
}
