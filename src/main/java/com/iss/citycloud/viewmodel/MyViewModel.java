/*
 * ViewModel that requests the current user's info through HttpV2User.getByInfo and publishes the
 * matching reply in userInfo. It registers on the default EventBus when created and unregisters in
 * onCleared; the reply arrives as an HRByInfo event on the main thread and is taken only when its
 * http tag equals the tag of the last request.
 */
package com.iss.citycloud.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRByInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyViewModel extends ViewModel {

    public MutableLiveData<HRByInfo> userInfo = new MutableLiveData<>();

    /**
     * Tag of the most recent request; replies with other tags are ignored.
     */
    private String tag;

    public MyViewModel() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取用户信息（成功后 HttpV2User 更新缓存）
     */
    public void getUserInfo(String tag) {
        this.tag = tag;
        HttpV2User.getByInfo(tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRByInfo result) {
        // tag is null before the first request, so events arriving earlier are dropped.
        if (tag != null && tag.equals(result.getHttpTag())) {
            userInfo.setValue(result);
        }
    }
}
