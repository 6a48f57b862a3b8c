/*
 * Response holder for turning a city name into coordinates: result.location holds longitude and
 * latitude as doubles. Success is reported by status being 0, separately from hasError, and result
 * or location may be null when the lookup fails.
 */
package com.iss.citycloud.network.v1.entity.tianqi;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 城市名转经纬度（status 为 0 时成功）
 */
public class HttpLocResult extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    /**
     * Zero on success; any other value means the lookup failed and result may be absent.
     */
    private int status;
    private ResultInfo result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public ResultInfo getResult() {
        return result;
    }

    public static class ResultInfo {
        private LocationInfo location;

        public LocationInfo getLocation() {
            return location;
        }

        /**
         * Coordinates as doubles; lng comes before lat here, the reverse of many latitude-first
         * APIs.
         */
        public static class LocationInfo {
            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }
    }
}
