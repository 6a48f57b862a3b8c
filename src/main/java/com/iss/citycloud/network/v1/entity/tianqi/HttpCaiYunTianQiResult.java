/*
 * Response holder for live weather. Beside the error flag and message it carries the server time
 * in seconds and a result with readings and wind. ResultInfo also has a city that the client fills
 * with setCity, the only setter here, so the name can travel with the readings.
 */
package com.iss.citycloud.network.v1.entity.tianqi;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 彩云天气实况
 */
public class HttpCaiYunTianQiResult extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    /**
     * 秒
     */
    private long server_time;
    private ResultInfo result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Value is in seconds, so it needs multiplying by 1000 for millisecond-based Java time APIs,
     * e.g. 1500000000 becomes 1500000000000.
     */
    public long getServer_time() {
        return server_time;
    }

    public ResultInfo getResult() {
        return result;
    }

    /**
     * Readings come back as doubles exactly as received; no rounding or unit change happens here.
     */
    public static class ResultInfo {
        private double temperature;
        private String skycon;
        /**
         * 0 ~ 1
         */
        private double humidity;
        private double pm25;
        private double cloudrate;
        private Wind wind;
        /**
         * 客户端设置的城市名
         */
        private String city;

        public double getTemperature() {
            return temperature;
        }

        public String getSkycon() {
            return skycon;
        }

        /**
         * Returns the 0 to 1 fraction; a display percentage is this times 100, e.g. 0.72 gives
         * 72%.
         */
        public double getHumidity() {
            return humidity;
        }

        public double getPm25() {
            return pm25;
        }

        public double getCloudrate() {
            return cloudrate;
        }

        public Wind getWind() {
            return wind;
        }

        public String getCity() {
            return city;
        }

        /**
         * The only setter in this file, for the client-side city name.
         */
        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Declared at the top level of the outer class rather than inside ResultInfo, yet here it is
     * referenced only by ResultInfo.wind.
     */
    public static class Wind {
        /**
         * km/h
         */
        private double speed;

        /**
         * Speed in km/h; dividing by 3.6 gives m/s, e.g. 36 km/h is 10 m/s.
         */
        public double getSpeed() {
            return speed;
        }
    }
}
