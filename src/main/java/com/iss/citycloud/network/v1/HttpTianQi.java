/*
 * Static wrappers that each start one weather or home-headline request through MyV2HttpBuilder,
 * without a token. Each call only starts the request and returns nothing. The tag is handed to the
 * builder along with the result class, so the caller can match the parsed response to its request.
 */
package com.iss.citycloud.network.v1;

import com.iss.citycloud.network.impl.MyV2HttpBuilder;
import com.iss.citycloud.network.v1.entity.HRViewFlipper;
import com.iss.citycloud.network.v1.entity.tianqi.HttpCaiYunTianQiResult;
import com.iss.citycloud.network.v1.entity.tianqi.HttpLocResult;

/**
 * 天气与首页头条
 */
public class HttpTianQi {

    /**
     * 城市名转经纬度（城市名为中文，用 POST 提交）
     */
    public static void getV2Loc(String city, String tag) {
        MyV2HttpBuilder.newHttp("/v1/tianqi/getV2Loc", HttpLocResult.class, tag)
                .param("city", city)
                .post();
    }

    /**
     * Longitude and latitude go in as strings and are sent unchanged with a GET.
     */
    public static void getV2WeatherConditions(String lng, String lat, String tag) {
        MyV2HttpBuilder.newHttp("/v1/tianqi/getV2WeatherConditions", HttpCaiYunTianQiResult.class, tag)
                .param("lng", lng)
                .param("lat", lat)
                .get();
    }

    /**
     * Takes no parameters besides the tag.
     */
    public static void getViewFlipper(String tag) {
        MyV2HttpBuilder.newHttp("/v1/tianqi/getViewFlipper", HRViewFlipper.class, tag)
                .get();
    }
}
