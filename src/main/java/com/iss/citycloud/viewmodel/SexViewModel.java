/*
 * Sends a sex change to the account service and hands the reply back through sexResult. The
 * constructor registers with the default EventBus and onCleared unregisters. submitSex remembers
 * its tag, and onEventBus passes on only replies whose HTTP tag matches it, so replies to other
 * callers of the same request type are dropped.
 */
package com.iss.citycloud.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SexViewModel extends ViewModel {

    public MutableLiveData<HRCompleteAccountInfo> sexResult = new MutableLiveData<>();

    /**
     * Tag of the latest submitSex call; it stays null until the first call, so every reply before
     * that is ignored.
     */
    private String tag;

    public SexViewModel() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 修改性别："M" 男，"F" 女
     */
    public void submitSex(String sex, String tag) {
        this.tag = tag;
        // Only the sex argument is filled; every other account field is sent as an empty string.
        HttpV2User.completeAccountInfo("", "", sex, "", "", "", "", "", "", "", "", tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRCompleteAccountInfo result) {
        if (tag != null && tag.equals(result.getHttpTag())) {
            sexResult.setValue(result);
        }
    }
}
