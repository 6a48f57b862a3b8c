/*
 * Supplies the home tab with the user's city, its weather, recommended services and carousel data,
 * matching the device location against the server's city list. initHttp requests the city list;
 * when the list arrives, cityList is refilled and a location request starts. getLocationInfo
 * matches the location fix against the list, and the result is published through city and
 * cityInfo. A CityChangeEvent triggers initRecommendHttp, which requests recommendations and
 * carousel data for the cached city. Each request carries TAG, each handler ignores events with
 * another tag, and the model stays on the EventBus from construction until onCleared.
 */
package com.iss.citycloud.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.HttpTianQi;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.entity.HRCityInfo;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.network.v1.entity.HRServiceListSvcRecommend;
import com.iss.citycloud.network.v1.entity.HRViewFlipper;
import com.iss.citycloud.network.v1.entity.tianqi.HttpCaiYunTianQiResult;
import com.iss.citycloud.util.LocationManager;
import com.iss.citycloud.widget.NormalToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabModel extends AndroidViewModel {

    /**
     * TAG is sent as the tag of every request made here and compared with each response's tag, so
     * replies of the same types requested by other classes are skipped.
     */
    private static String TAG = HomeTabModel.class.getSimpleName();

    public HomeTabModel(Application application) {
        super(application);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }



    /**
     * Holds the raw city name from the location, or the failure text; it is set even when no list
     * entry matches.
     */
    private MutableLiveData<String> city = new MutableLiveData<>();

    /**
     * 用户获取更换的当前城市信息
     *
     * @return
     */
    public MutableLiveData<String> getCity() {
        return city;
    }


    //天气数据缓存
    private MutableLiveData<HttpCaiYunTianQiResult> weatherInfo = new MutableLiveData<>();

    public MutableLiveData<HttpCaiYunTianQiResult> getWeatherInfo() {
        return weatherInfo;
    }

    //城市列表
    private List<HRServiceGetCityList.ResultBean> cityList = new ArrayList<>();

    //当前城市信息
    private MutableLiveData<HRServiceGetCityList.ResultBean> cityInfo = new MutableLiveData<>();

    public MutableLiveData<HRServiceGetCityList.ResultBean> getCityInfo() {
        return cityInfo;
    }

    private MutableLiveData<HRServiceListSvcRecommend.ResultBean> listSvcRecommend = new MutableLiveData<>();

    public MutableLiveData<HRServiceListSvcRecommend.ResultBean> getListRecommend() {
        return listSvcRecommend;
    }

    private MutableLiveData<HRViewFlipper.ResultBean> viewFlipperData = new MutableLiveData<>();

    public MutableLiveData<HRViewFlipper.ResultBean> getViewFlipperData() {
        return viewFlipperData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 城市变更后重新请求推荐数据
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CityChangeEvent result) {
        // initRecommendHttp reads the new city from the cache, not from the event.
        initRecommendHttp();
    }

    /**
     * 获取天气信息
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRCityInfo result) {
        // The weather is a JSON string inside the city record, and it is parsed with Gson into
        // HttpCaiYunTianQiResult before it is published.
        if (result.getHttpTag().equals(TAG) && result.getResult() != null) {
            String weatherJson = result.getResult().getWeather();
            HttpCaiYunTianQiResult httpCityWeather = new Gson().fromJson(weatherJson, HttpCaiYunTianQiResult.class);
            weatherInfo.setValue(httpCityWeather);
        } else {
            Log.e(TAG, "获取天气信息失败");
        }
    }

    /**
     * 获取城市列表
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRServiceGetCityList result) {
        if (result.getHttpTag().equals(TAG)) {
            // Codes "0" and "-1" each show their own failure toast; any other code is taken as
            // success.
            if (result.getHttpCode().equals("0")) {
                NormalToast.showToast(Utils.getContext(), "请求城市列表信息失败，请稍后重试!");
            } else if (result.getHttpCode().equals("-1")) {
                NormalToast.showToast(Utils.getContext(), "网络出错，请检查当前网络是否可用");
            } else {
                if (result.getResult() != null && result.getHttpTag().equals(TAG)) {
                    // The list is cleared first so that a repeated response replaces it instead of
                    // adding to it. Location starts only after the list is filled, because the
                    // matching step reads it.
                    cityList.clear();
                    cityList.addAll(result.getResult());
                    getLocationCity();
                } else {
                    NormalToast.showToast(Utils.getContext(), "请求城市列表信息失败，请稍后重试!");
                }
            }
        }
    }

    /**
     * 获取首页推荐数据
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRServiceListSvcRecommend result) {
        if (result.getHttpTag().equals(TAG)) {
            // Codes "0" and "-1" leave the current recommendations unchanged and show nothing.
            switch (result.getHttpCode()) {
                case "0":
                    break;
                case "-1":
                    break;
                default:
                    listSvcRecommend.setValue(result.getResult());
                    break;
            }
        }
    }

    /**
     * 获取首页轮播图数据
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HRViewFlipper result) {
        if (result.getHttpTag().equals(TAG)) {
            // There is no httpCode check here: any response with this tag is published, whatever
            // its result.
            viewFlipperData.setValue(result.getResult());
        }
    }

    /**
     * 获取定位城市信息
     */
    public void getLocationCity() {
        LocationManager.getInstance().startLocation(Utils.getContext(), new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only GPS and network fixes count; any other type clears cityInfo and
                        // shows the failure text.
                        if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                            //省
                            String province = location.getProvince();
                            //区
                            String district = location.getDistrict();
                            //市
                            String lCity = location.getCity();
                            city.setValue(lCity);
                            HRServiceGetCityList.ResultBean locationCityinfo = getLocationInfo(province, lCity, district);
                            // A match without a site name counts as no match, and cityInfo is set
                            // to null so that observers can see no city was found.
                            if (locationCityinfo != null && !TextUtils.isEmpty(locationCityinfo.getCitysiteName())) {
                                cityInfo.setValue(locationCityinfo);
                                LocationManager.getInstance().stopLocation();
                            } else {
                                cityInfo.setValue(null);
                            }

                        } else {
                            cityInfo.setValue(null);
                            city.setValue("定位失败");
                            Log.e("定位失败，", "location.getLocType()=" + location.getLocType());
                        }

                    }
                });
                // Location is stopped after every callback, whether the match succeeded or not.
                LocationManager.getInstance().stopLocation();
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
    }

    public void initHttp() {
        // Starts the chain: the city list response leads to the location request and then to
        // matching.
        HttpV2Service.getCityList(TAG);
    }

    public void initRecommendHttp() {
        String citysiteId = CacheManage.getV2CityInfo().getCitysiteId();
        // With a null id neither request is sent; an empty id still passes this check.
        if (citysiteId != null) {
            //获取推荐信息
            HttpV2Service.getListSvcRecommend(citysiteId, "1", TAG);
            //轮播图数据
            HttpTianQi.getViewFlipper(TAG);
        }
    }

    /**
     * 根据城市ID获取城市信息
     *
     * @param citysiteid
     */
    public void requestCityInfo(String citysiteid) {
        HttpV2Service.getCityInfo(citysiteid, TAG);
    }


    //判断是否缓存有信息;
    public boolean isHaveCityInfo() {
        HRServiceGetCityList.ResultBean info = CacheManage.getV2CityInfo();
        // Returns true only when a cached entry exists and both its site name and its site id are
        // non-empty.
        if (info == null
                || TextUtils.isEmpty(info.getCitysiteName())
                || TextUtils.isEmpty(info.getCitysiteId())
                ) {
            return false;
        }
        return true;
    }


    /**
     * 获取当前定位和服务器城市列表信息进行匹配.
     *
     * @return
     */
    private HRServiceGetCityList.ResultBean getLocationInfo(String province, String city, String area) {
        // Narrows the list in three steps (province, city, area); any missing input or an empty
        // list gives null.
        if (cityList == null
                || cityList.size() == 0
                ||TextUtils.isEmpty(province)
                || TextUtils.isEmpty(city)
                || TextUtils.isEmpty(area)
                ) {
            return null;
        }
        HRServiceGetCityList.ResultBean mCurrentQuanyu = null;
        //符合省的列表
        List<HRServiceGetCityList.ResultBean> mMatchList = new ArrayList<>();

        //符合城市的列表
        List<HRServiceGetCityList.ResultBean> mMatchCityList = new ArrayList<>();

        //符合区域的列表
        List<HRServiceGetCityList.ResultBean> mMatchAreaList = new ArrayList<>();

        //获取所有省份列表
        for (int i = 0; i < cityList.size(); i++) {
            // Matching works by containment: the located name must contain the entry's name, so a
            // located province "广东省" matches an entry named "广东".
            if (province.contains(cityList.get(i).getProvinceName())) {
                mMatchList.add(cityList.get(i));
            }
        }

        if (mMatchList.size() == 0) {
            return null;

        } else if (mMatchList.size() == 1) {
            // A single province match is returned at once, without checking the city or the area.
            mCurrentQuanyu = mMatchList.get(0);
            return mCurrentQuanyu;

        } else {
            int count = mMatchList.size();
            for (int i = 0; i < count; i++) {
                // An entry whose city name is "全域" or "市辖区" serves as the province-level fallback;
                // if there are several, the last one wins.
                if (mMatchList.get(i).getCityName().equals("全域") || mMatchList.get(i).getCityName().equals("市辖区")) {
                    mCurrentQuanyu = mMatchList.get(i);
                }
                if (city.contains(mMatchList.get(i).getCityName())) {
                    mMatchCityList.add(mMatchList.get(i));
                }
            }

            if (mMatchCityList.size() == 0) {
                // If no city matched, the fallback is returned, which is null when the province
                // has none.
                return mCurrentQuanyu;

            } else if (mMatchCityList.size() == 1) {
                mCurrentQuanyu = mMatchCityList.get(0);
                return mCurrentQuanyu;

            } else {
                int countCity = mMatchCityList.size();
                for (int i = 0; i < countCity; i++) {
                    // An area named "全域" replaces the fallback; otherwise the province-level
                    // fallback from the previous loop stays.
                    if (mMatchCityList.get(i).getAreaName().equals("全域")) {
                        mCurrentQuanyu = mMatchCityList.get(i);
                    }
                    if (area.contains(mMatchCityList.get(i).getAreaName())) {
                        mMatchAreaList.add(mMatchCityList.get(i));
                    }
                }
                if (mMatchAreaList.size() == 0) {
                    return mCurrentQuanyu;
                } else if (mMatchAreaList.size() >= 1) {
                    // With several area matches, the first one in list order wins; for example,
                    // matches [A, B] give A.
                    mCurrentQuanyu = mMatchAreaList.get(0);
                    return mCurrentQuanyu;
                }
            }
        }
        return null;
    }
}
