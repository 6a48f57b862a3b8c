/*
 * Loads one service application's details for the service navigation screen and publishes them
 * through LiveData. initHttp registers the model on EventBus and sends the request tagged with
 * TAG. onEventBus takes only HRServiceGetApplication replies with that tag and either toasts an
 * error or stores the result. onCleared unregisters the model.
 */
package com.iss.citycloud.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceGetApplication;
import com.iss.citycloud.widget.NormalToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceNavigationModel extends ViewModel {

    /**
     * Requests and replies are matched by this tag, the navigation activity's simple class name.
     */
    private static String TAG = ServiceNavigationActivity.class.getSimpleName();
    private MutableLiveData<HRApplicationInfo> hRApplicationInfo = new MutableLiveData<>();

    public MutableLiveData<HRApplicationInfo> getHRApplicationInfo() {
        return hRApplicationInfo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRServiceGetApplication entity) {
        // Replies carrying another tag belong to other requesters and are ignored.
        if (entity.getHttpTag().equals(TAG)) {
            switch (entity.getHttpCode()) {
                case "0":
                    NormalToast.showToast(Utils.getContext(), "请求区域信息失败，请稍后重试!");
                    break;
                case "-1":
                    NormalToast.showToast(Utils.getContext(), "网络出错，请检查当前网络是否可用");
                    break;
                default:
                    // Any code other than "0" or "-1" counts as success, and the result goes to
                    // observers of getHRApplicationInfo.
                    hRApplicationInfo.setValue(entity.getResult());
                    break;
            }
        }
    }

    public void initHttp(String citysiteId, String id) {
        // Registration happens on the first request, before it is sent, so the reply can be
        // received; the guard allows repeat calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        HttpV2Service.getApplication(citysiteId, id, TAG);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void initData() {

    }

}
