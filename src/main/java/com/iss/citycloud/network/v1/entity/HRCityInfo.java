/*
 * City site reply whose only payload is weather, a JSON document kept as a raw string.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 城市站点信息：weather 为天气 json 字符串
 */
public class HRCityInfo extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private ResultBean result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The weather string is not parsed here. Callers must decode it themselves and may get null if
     * the reply lacks it.
     */
    public static class ResultBean {
        private String weather;

        public String getWeather() {
            return weather;
        }
    }
}
