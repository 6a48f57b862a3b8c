/*
 * Response holder for classifying an assistant question. getData returns null if the response had
 * no data field, so type and city are read only after a null check, and city matters only for the
 * weather type.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 小蜜问题分类：type 为 "weather" 时 city 为要查询的城市
 */
public class HRXMWeather extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private DataInfo data;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public DataInfo getData() {
        return data;
    }

    public static class DataInfo {
        private String type;
        private String city;

        public String getType() {
            return type;
        }

        public String getCity() {
            return city;
        }
    }
}
