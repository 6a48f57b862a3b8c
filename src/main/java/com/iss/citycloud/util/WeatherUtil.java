/*
 * Turns a weather result's fields into display values. It derives an air-quality label from pm25,
 * a Chinese sky description and a drawable from the skycon code, and a wind-force label from wind
 * speed. Each method reads one ResultInfo on its own and keeps no state. An unknown skycon code
 * falls back to 晴天 for the text but to the clear-night drawable for the image.
 */
package com.iss.citycloud.util;

import com.iss.citycloud.R;
import com.iss.citycloud.network.v1.entity.tianqi.HttpCaiYunTianQiResult;

public class WeatherUtil {

    /**
     * 获取空气质量指数描述
     *
     * @param resultBean
     * @return
     */
    public static String getPmDescription(HttpCaiYunTianQiResult.ResultInfo resultBean) {
        // Each band excludes its upper edge, so a boundary value gets the worse label: 49.9 is 优,
        // 50 is 良, 120 is 轻度污染, and anything from 300 up is 严重污染.
        double pm25 = resultBean.getPm25();
        String pmDescription;

        if (pm25 < 50) {
            pmDescription = "优";
        } else if (pm25 < 100) {
            pmDescription = "良";
        } else if (pm25 < 150) {
            pmDescription = "轻度污染";
        } else if (pm25 < 200) {
            pmDescription = "中度污染";
        } else if (pm25 < 300) {
            pmDescription = "重度污染";
        } else {
            pmDescription = "严重污染";
        }
        return pmDescription;
    }

    /**
     * 获取天气的描述
     *
     * @param resultBean
     * @return
     */
    public static String getWeatherDescribe(HttpCaiYunTianQiResult.ResultInfo resultBean) {
        String weatherDescribe;
        // A null skycon makes the string switch throw NullPointerException. Matching is
        // case-sensitive. Day and night partly cloudy share the text 多云, so the description does
        // not say whether it is day or night.
        switch (resultBean.getSkycon()) {
            case "CLEAR_DAY":
                weatherDescribe = "晴天";
                break;
            case "CLEAR_NIGHT":
                weatherDescribe = "晴夜";
                break;
            case "PARTLY_CLOUDY_DAY":
                weatherDescribe = "多云";
                break;
            case "PARTLY_CLOUDY_NIGHT":
                weatherDescribe = "多云";
                break;
            case "CLOUDY":
                weatherDescribe = "阴";
                break;
            case "RAIN":
                weatherDescribe = "雨";
                break;
            case "SNOW":
                weatherDescribe = "雪";
                break;
            case "WIND":
                weatherDescribe = "风";
                break;
            case "FOG":
                weatherDescribe = "雾";
                break;
            case "HAZE":
                weatherDescribe = "霾";
                break;
            case "SLEET":
                weatherDescribe = "冻雨";
                break;
            default:
                weatherDescribe = "晴天";
                break;
        }
        return weatherDescribe;
    }

    /**
     * 获取天气的图片
     *
     * @param resultBean
     * @return
     */
    public static int getWeatherPicture(HttpCaiYunTianQiResult.ResultInfo resultBean) {
        int weatherImg;

        // CLEAR_NIGHT shares the default branch, so it and any unlisted code get main_qingye_w.
        switch (resultBean.getSkycon()) {
            case "CLEAR_DAY":
                weatherImg = R.drawable.main_qingtian_w;
                break;
            case "PARTLY_CLOUDY_DAY":
                weatherImg = R.drawable.main_baitianduoyun_w;
                break;
            case "PARTLY_CLOUDY_NIGHT":
                weatherImg = R.drawable.main_yejianduoyun_w;
                break;
            case "CLOUDY":
                weatherImg = R.drawable.main_duoyun_w;
                break;
            case "RAIN":
                weatherImg = R.drawable.main_dongyu_w;
                break;
            case "SNOW":
                weatherImg = R.drawable.main_xue_w;
                break;
            case "WIND":
                weatherImg = R.drawable.main_feng_w;
                break;
            case "FOG":
                weatherImg = R.drawable.main_wu_w;
                break;
            case "HAZE":
                weatherImg = R.drawable.main_mai_w;
                break;
            case "SLEET":
                weatherImg = R.drawable.main_dongyu_w;
                break;
            case "CLEAR_NIGHT":
            default:
                weatherImg = R.drawable.main_qingye_w;
                break;
        }
        return weatherImg;
    }

    /**
     * 获取风力的级别
     *
     * @param resultBean
     * @return
     */
    public static String getWindLevel(HttpCaiYunTianQiResult.ResultInfo resultBean) {
        String windLevel;
        // Multiplying by 1000 and dividing by 3600 turns km/h into m/s. The thresholds below are
        // the Beaufort scale's upper limits in m/s.
        float windSpeed = (float) resultBean.getWind().getSpeed();
        // The product is computed in float and then widened to double. For example, 20 becomes
        // 20000 / 3600 ≈ 5.56, which is at least 5.4 but below 7.9, giving 4级.
        double speed = windSpeed * 1000 / (60 * 60);

        if (speed < 0.2) {
            windLevel = "0级";
        } else if (speed < 1.5) {
            windLevel = "1级";
        } else if (speed < 3.3) {
            windLevel = "2级";
        } else if (speed < 5.4) {
            windLevel = "3级";
        } else if (speed < 7.9) {
            windLevel = "4级";
        } else if (speed < 10.7) {
            windLevel = "5级";
        } else if (speed < 13.8) {
            windLevel = "6级";
        } else if (speed < 17.1) {
            windLevel = "7级";
        } else if (speed < 20.7) {
            windLevel = "8级";
        } else if (speed < 24.4) {
            windLevel = "9级";
        } else {
            windLevel = "10级";
        }
        return windLevel;
    }
}
