/*
 * Collects VolleyConfig settings through chained setters and creates the config in build. Timeout,
 * retry count and backoff multiplier start from Volley's DefaultRetryPolicy values, debug starts
 * off and the log level starts at LOG_NETWORK.
 */
package com.iss.basenetwork;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

public class VolleyConfigBuilder {

    /**
     * Stays null unless setBaseHttp is called; build passes it through as is.
     */
    private String baseHttp; //基础url
    private boolean isDebug = false; // 是否开启 debug 模式（关闭将不打印任何log）
    private int timeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS; // 请求超时时间(ms)
    private int retryCount = DefaultRetryPolicy.DEFAULT_MAX_RETRIES; // 请求超时重试次数
    private float retryDelayTime = DefaultRetryPolicy.DEFAULT_BACKOFF_MULT; // 请求超时延迟重试时间
    private int logLevel = VolleyConfig.LOG_NETWORK; // 打印日志级别

    public VolleyConfigBuilder setBaseHttp(String baseHttp) {
        this.baseHttp = baseHttp;
        return this;
    }

    public VolleyConfigBuilder setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    public VolleyConfigBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public VolleyConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public VolleyConfigBuilder setRetryDelayTime(float retryDelayTime) {
        this.retryDelayTime = retryDelayTime;
        return this;
    }

    public VolleyConfigBuilder setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * 创建详细的VolleyConfig对象
     */
    public VolleyConfig build(Context context) {
        // Copies the current values, so later setter calls on this builder do not change a config
        // that was already built.
        return new VolleyConfig(context, baseHttp, isDebug, timeout, retryCount, retryDelayTime, logLevel);
    }

}
