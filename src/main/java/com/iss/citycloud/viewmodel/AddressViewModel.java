/*
 * Gives a screen the device's current location as one line of text and sends an edited address to
 * the server. getLocationCity starts a location request, moves the result onto the main thread and
 * writes it into city. submitAddress passes the address and a tag to
 * HttpV2User.completeAccountInfo. The model stays registered on the EventBus from construction
 * until onCleared, and it copies any HRCompleteAccountInfo posted in that time into addressResult
 * on the main thread.
 */
package com.iss.citycloud.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.blankj.utilcode.util.Utils;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.util.LocationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressViewModel extends AndroidViewModel {

    public AddressViewModel(Application application) {
        super(application);
        // The isRegistered check is needed because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public MutableLiveData<HRCompleteAccountInfo> addressResult = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    public MutableLiveData<String> city = new MutableLiveData<>();

    /**
     * 获取定位城市信息
     */
    public void getLocationCity() {
        LocationManager.getInstance().startLocation(Utils.getContext(), new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                // The listener may be called off the main thread, but LiveData.setValue must run
                // on it, so the update is posted to the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                            //国
                            String country = location.getCountry();
                            //省
                            String province = location.getProvince();
                            //市
                            String lCity = location.getCity();
                            //区
                            String district = location.getDistrict();

                            // The parts are joined with single spaces, and any part the location
                            // lacks appears as the text null.
                            city.setValue(country + " " +province+" " + lCity + " " + district);
                        } else {
                            city.setValue("定位失败");
                            Log.e("定位失败，", "location.getLocType()=" + location.getLocType());
                        }

                    }
                });
                // Location is stopped after the first callback is handled, whatever its result,
                // and possibly before the posted Runnable has run.
                LocationManager.getInstance().stopLocation();
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
    }

    /**
     * 完善地址信息的回调
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRCompleteAccountInfo result) {
        addressResult.setValue(result);
    }


    public void submitAddress(String address, String tag) {
        // Only the fifth argument (address) and the last one (tag) carry values; the other ten are
        // sent as empty strings.
        HttpV2User.completeAccountInfo("", "", "", "", address, "", "", "", "", "", "", tag);
    }
}
