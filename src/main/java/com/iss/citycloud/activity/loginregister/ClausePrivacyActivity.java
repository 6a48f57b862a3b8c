/*
 * Shows a static layout whose only control, a close button, finishes the screen with the closing
 * slide animation; onCreate binds that button and points the static instance at the screen just
 * created.
 */
package com.iss.citycloud.activity.loginregister;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;

public class ClausePrivacyActivity extends AppCompatActivity {
    public static ClausePrivacyActivity instance;
    @BindView(R.id.clause_privacy_cancel)
    ImageView clausePrivacyCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause_privacy);
        instance = this;
        ButterKnife.bind(this);
    }

    @OnClick(R.id.clause_privacy_cancel)
    public void onViewClicked() {
        // overridePendingTransition is called right after finish so the slide pair replaces the
        // default exit animation.
        finish();
        overridePendingTransition(R.anim.activity_close_enter_slide,R.anim.activity_close_exit_slide);
    }
}
