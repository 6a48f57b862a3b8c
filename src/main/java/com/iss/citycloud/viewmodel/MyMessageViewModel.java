/*
 * ViewModel that requests one page of messages through HttpV2Message and publishes the matching
 * reply in messageInfo. It registers on the default EventBus when created and unregisters in
 * onCleared; the reply arrives as an HRMessageInfo event on the main thread and is taken only when
 * its http tag equals the tag of the last request.
 */
package com.iss.citycloud.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.iss.citycloud.network.v1.HttpV2Message;
import com.iss.citycloud.network.v1.entity.HRMessageInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageViewModel extends ViewModel {

    public MutableLiveData<HRMessageInfo> messageInfo = new MutableLiveData<>();

    /**
     * Tag of the most recent request; each new page request replaces it.
     */
    private String tag;

    public MyMessageViewModel() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取消息列表（分页，从 1 开始）
     */
    public void getMessageInfo(int pageNum, int pageSize, String tag) {
        this.tag = tag;
        // Page number and size are passed through unchanged; paging starts at 1.
        HttpV2Message.getMessageInfo(pageNum, pageSize, tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRMessageInfo result) {
        // Compares from the reply's side, so while tag is still null the comparison is false and
        // the event is dropped.
        if (result.getHttpTag().equals(tag)) {
            messageInfo.setValue(result);
        }
    }
}
