/*
 * Hosts the app's root screen. On first creation it loads MainFragment into main_content_layout
 * and starts the update and patch checks. It reacts to EventBus events by starting a requested
 * fragment or by showing an expired-login toast, and it reports foreground state to TinkerUtil on
 * resume and pause. Exiting takes two back presses within two seconds.
 */
package com.iss.citycloud.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.event.ActivityFgStartEvent;
import com.iss.citycloud.fragment.MainFragment;
import com.iss.citycloud.network.v1.entity.TokenErrorEvent;
import com.iss.citycloud.util.TinkerUtil;
import com.iss.citycloud.util.UpdateUtil;
import com.iss.citycloud.widget.NormalToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ActivityFgStartEvent result) {
        if (result != null) {
            start(result.targetFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(TokenErrorEvent result) {
        NormalToast.showToast(this, "账号过期，请重新登录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies before any view is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // On recreation the saved fragment state is restored, so the root fragment is added only
        // on a fresh start.
        if (savedInstanceState == null)
            loadRootFragment(R.id.main_content_layout, MainFragment.newInstance());
        // 检查更新
        UpdateUtil.getAppVersionFromService(this);
        // 检查补丁
        UpdateUtil.getPatchVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the app as in the foreground here, and as in the background in onPause.
        TinkerUtil.setBackground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TinkerUtil.setBackground(true);
    }

    @Override

    public boolean onKeyDown(int kCode, KeyEvent kEvent) {
        // Back is consumed by returning true and routed to the double-press exit; other keys keep
        // their default handling.
        switch (kCode) {
            case KeyEvent.KEYCODE_BACK:
                exitBy2Click();// 调用双击退出函数
                break;
            default:
                return super.onKeyDown(kCode, kEvent);

        }
        return true;
    }

    //退出当前activity，
    private volatile boolean isExit;//退出标志，默认false，当为true的时候是退出。

    /**
     * The first press sets isExit and starts a Timer that clears it after 2000 ms; a second press
     * within that window finishes the activity and ends the process with System.exit(0). isExit is
     * volatile because the Timer thread resets it.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            NormalToast.showToast(this, "再按一次退出程序");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }

    }

}
