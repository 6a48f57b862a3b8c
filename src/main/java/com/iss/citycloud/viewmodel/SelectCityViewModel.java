/*
 * ViewModel that requests the city list through HttpV2Service and publishes it in cityList. It
 * registers on the default EventBus when created and unregisters in onCleared, checking
 * registration both times; the reply arrives as an HRServiceGetCityList event on the main thread
 * and is filtered by tag, http code and a non-null result.
 */
package com.iss.citycloud.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市站点选择：请求城市列表并放入 cityList
 */
public class SelectCityViewModel extends ViewModel {

    /**
     * Tag of the most recent request, compared against each reply's http tag.
     */
    private String tag;

    public MutableLiveData<List<HRServiceGetCityList.ResultBean>> cityList = new MutableLiveData<>();

    public SelectCityViewModel() {
        // The isRegistered check avoids the EventBus exception for registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters only when registered, so onCleared does not fail if registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void getCityList(String tag) {
        this.tag = tag;
        HttpV2Service.getCityList(tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRServiceGetCityList result) {
        // Accepts the reply only when its tag matches, the http code is the string "1" and result
        // is not null; otherwise cityList keeps its previous value and its observers receive
        // nothing for that request.
        if (result.getHttpTag().equals(tag) && "1".equals(result.getHttpCode()) && result.getResult() != null) {
            cityList.setValue(result.getResult());
        }
    }
}
