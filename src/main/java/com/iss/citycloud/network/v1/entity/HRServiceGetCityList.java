/*
 * Reply listing city sites. Each site has an id and name, province, city and area names, and a
 * picture address field.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

/**
 * 城市站点列表
 */
public class HRServiceGetCityList extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private List<ResultBean> result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * All six fields are strings with getters only. citysiteName and cityName are separate values,
     * so do not assume one equals the other.
     */
    public static class ResultBean {
        private String citysiteId;
        private String citysiteName;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String picUrlSim;

        public String getCitysiteId() {
            return citysiteId;
        }

        public String getCitysiteName() {
            return citysiteName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getPicUrlSim() {
            return picUrlSim;
        }
    }
}
