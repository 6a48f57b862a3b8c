/*
 * Wraps two assistant endpoints as static calls. Each call builds a POST through MyV2HttpBuilder
 * with a path, the class the reply maps to and a caller tag, then adds form parameters. Neither
 * method returns anything, so no reply is handed back to the caller here.
 */
package com.iss.citycloud.network.v1;

import com.iss.citycloud.network.impl.MyV2HttpBuilder;
import com.iss.citycloud.network.v1.entity.HRXMAnswer;
import com.iss.citycloud.network.v1.entity.HRXMWeather;

/**
 * 小蜜助手（问题为自由文本，用 POST 提交）
 */
public class HttpV2XiaoMi {

    /**
     * 判断问题是否为天气查询
     */
    public static void askWeather(String question, String tag) {
        MyV2HttpBuilder.newHttp("/v1/xiaomi/askWeather", HRXMWeather.class, tag)
                .param("question", question)
                .post();
    }

    /**
     * 注意 tag 为第二个参数
     *
     * @param city   当前城市站点名
     * @param userId 用户手机号
     */
    public static void askQa(String question, String tag, String city, String userId) {
        // The question, city and userId go in as three form parameters. A null city or userId is
        // passed on to param() unchecked.
        MyV2HttpBuilder.newHttp("/v1/xiaomi/askQa", HRXMAnswer.class, tag)
                .param("question", question)
                .param("city", city)
                .param("userId", userId)
                .post();
    }
}
