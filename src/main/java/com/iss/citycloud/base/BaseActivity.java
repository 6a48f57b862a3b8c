/*
 * Base for activities. It registers each activity on the default EventBus in onCreate and
 * unregisters it in onDestroy. It reports resume and pause to StatisticsUtil and logs any
 * HttpErrorMessage posted on the bus.
 */
package com.iss.citycloud.base;

import android.os.Bundle;
import android.util.Log;

import com.iss.basenetwork.entity.HttpErrorMessage;
import com.iss.citycloud.util.StatisticsUtil;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有页面的基类：接收 EventBus 事件（子类只需写 @Subscribe 方法），统计页面
 */
public class BaseActivity extends SupportActivity {

    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further event reaches the activity as it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onHttpErrorMessage(HttpErrorMessage error) {
        Log.d(TAG, "接口错误：" + error.message);
    }
}
