/*
 * Static access to the login token, the user info and the chosen city, held in the ACache for the
 * app context. The two objects are stored as Gson JSON strings. Each call fetches the cache
 * through Utils.getContext(), so it works only after BaseApplication has called Utils.init.
 */
package com.iss.citycloud.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.util.ACache;
import com.iss.citycloud.util.Constants;

/**
 * 登录信息与当前城市站点的缓存（重启后保留）
 */
public class CacheManage {
    private static final String CACHE_USER = "cache_user";
    private static final String CACHE_CITY = "cache_city";

    private static ACache cache() {
        return ACache.get(Utils.getContext());
    }

    public static String getToken() {
        return cache().getAsString(Constants.CACHE_TOKEN);
    }

    public static void setToken(String token) {
        cache().put(Constants.CACHE_TOKEN, token);
    }

    public static boolean isLogin() {
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public static void clearUser() {
        // Removes the token and the user but leaves the cached city in place.
        cache().remove(Constants.CACHE_TOKEN);
        cache().remove(CACHE_USER);
    }

    public static HRByInfo.ResultBean getHrByInfo() {
        // Gson returns null for a null string, so this yields null when no user is cached.
        return new Gson().fromJson(cache().getAsString(CACHE_USER), HRByInfo.ResultBean.class);
    }

    public static void setHrByInfo(HRByInfo.ResultBean info) {
        cache().put(CACHE_USER, new Gson().toJson(info, HRByInfo.ResultBean.class));
    }

    /**
     * 未选择城市站点时返回空对象
     */
    public static HRServiceGetCityList.ResultBean getV2CityInfo() {
        HRServiceGetCityList.ResultBean city = new Gson().fromJson(cache().getAsString(CACHE_CITY), HRServiceGetCityList.ResultBean.class);
        return city != null ? city : new HRServiceGetCityList.ResultBean();
    }

    public static void setV2CityInfo(HRServiceGetCityList.ResultBean city) {
        cache().put(CACHE_CITY, new Gson().toJson(city));
    }
}
