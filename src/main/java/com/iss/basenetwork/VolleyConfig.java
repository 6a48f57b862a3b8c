/*
 * Holds the network settings a request needs: the Android Context, base URL, timeout, retry count
 * and retry backoff, plus a debug switch and a log level. The three show*Log methods combine the
 * switch and the level into yes/no answers, so each kind of log prints only when debug is on and
 * the level reaches its threshold. Instances are made by VolleyConfigBuilder and handed to
 * VolleyConfigFactory, from which requests and queues read them.
 */
package com.iss.basenetwork;

import android.content.Context;

public class VolleyConfig {

    private boolean isDebug = true; // 是否开启 debug 模式（关闭将不打印任何log）
    private String baseHttp = ""; //基础url
    private int timeout; // 请求超时时间(ms)
    private int retryCount; // 请求超时重试次数
    private float retryDelayTime; // 请求超时延迟重试时间

    public static final int LOG_NO = 0; // 都不打印
    public static final int LOG_NETWORK = 1; // 只打印请求url和请求异常日志
    public static final int LOG_RESULT = 2; // 只打印请求url、请求异常和接口返回日志
    public static final int LOG_ALL = 3; // 打印全部信息
    private int logLevel; // 日志级别

    private Context mContext;

    /**
     * 构造函数
     * @param baseHttp 基础url
     * @param isDebug 是否开启 debug 模式（关闭将不打印任何log）
     * @param timeout 请求超时时间(ms)
     * @param retryCount 请求超时重试次数
     * @param retryDelayTime 请求超时延迟重试时间
     * @param logLevel 打印日志级别
     */
    public VolleyConfig(Context context, String baseHttp, boolean isDebug, int timeout, int retryCount, float retryDelayTime, int logLevel) {
        // The context is stored unchecked; a null only surfaces later, when getmContext is called.
        mContext = context;
        this.baseHttp = baseHttp;
        this.isDebug = isDebug;
        this.timeout = timeout;
        this.retryCount = retryCount;
        this.retryDelayTime = retryDelayTime;
        this.logLevel = logLevel;
    }

    public Context getmContext() {
        // Throws rather than return null, so no queue can be created without a context.
        if(mContext == null){
            throw new RuntimeException("你必须先初始化");
        }
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public String getBaseHttp() {
        return baseHttp;
    }

    public void setBaseHttp(String baseHttp) {
        this.baseHttp = baseHttp;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public float getRetryDelayTime() {
        return retryDelayTime;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRetryDelayTime(float retryDelayTime) {
        this.retryDelayTime = retryDelayTime;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public boolean showReflectLog(){
        // Levels are cumulative: with isDebug true and logLevel LOG_RESULT (2), showNetworkLog and
        // showResultLog return true but this returns false; with isDebug false all three return
        // false whatever the level.
        return isDebug && logLevel>=LOG_ALL;
    }

    public boolean showNetworkLog(){
        return isDebug && logLevel>=LOG_NETWORK;
    }

    public boolean showResultLog(){
        return isDebug && logLevel>=LOG_RESULT;
    }

}
