/*
 * ViewModel that submits a new personal signature through HttpV2User.completeAccountInfo and
 * publishes the matching reply in qianMingResult. It registers on the default EventBus when
 * created and unregisters in onCleared; the reply arrives as an HRCompleteAccountInfo event on the
 * main thread and is taken only when its http tag equals the tag of the last submit.
 */
package com.iss.citycloud.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QianMingViewModel extends ViewModel {

    public MutableLiveData<HRCompleteAccountInfo> qianMingResult = new MutableLiveData<>();

    /**
     * Tag of the most recent request; replies with other tags are ignored.
     */
    private String tag;

    public QianMingViewModel() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 修改个性签名
     */
    public void submitQianMing(String qianMing, String tag) {
        this.tag = tag;
        // The signature goes in the second position and every other field is an empty string.
        HttpV2User.completeAccountInfo("", qianMing, "", "", "", "", "", "", "", "", "", tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRCompleteAccountInfo result) {
        // tag is null before the first submit, so events arriving earlier are dropped.
        if (tag != null && tag.equals(result.getHttpTag())) {
            qianMingResult.setValue(result);
        }
    }
}
