/*
 * Base for fragments. Once the view exists, it registers on the default EventBus and then calls
 * the four abstract hooks in a fixed order, so subclasses can rely on views being bound before
 * events, data and requests are set up. It unregisters when the view is destroyed.
 */
package com.iss.citycloud.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.iss.basenetwork.entity.HttpErrorMessage;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有 Fragment 的基类：视图创建后依次 bindView → initEvent → initData → initHttp，并接收 EventBus 事件
 */
public abstract class BaseFragment extends SupportFragment {

    protected final String TAG = getClass().getSimpleName();
    protected View mView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindView();
        initEvent();
        initData();
        initHttp();
    }

    @Override
    public void onDestroyView() {
        // Registration follows the view's life, so a fragment whose view is recreated registers
        // again in onViewCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onHttpErrorMessage(HttpErrorMessage error) {
        Log.d(TAG, "接口错误：" + error.message);
    }

    public abstract void bindView();

    public abstract void initEvent();

    public abstract void initData();

    public abstract void initHttp();
}
