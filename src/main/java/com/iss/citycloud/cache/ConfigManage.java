/*
 * Singleton with fixed settings; getStatisticsWay() always returns 1.
 */
package com.iss.citycloud.cache;

/**
 * 应用配置
 */
public class ConfigManage {
    private static final ConfigManage INSTANCE = new ConfigManage();

    /**
     * 统计方式：0 友盟，1 软通，2 两者都用
     */
    private final int statisticsWay = 1;

    public static ConfigManage getInstance() {
        return INSTANCE;
    }

    public int getStatisticsWay() {
        return statisticsWay;
    }
}
