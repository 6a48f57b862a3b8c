/*
 * Holds the one process-wide VolleyConfig that requests and queues read; initialize must run
 * first, since getInstance returns null until then, and each later call replaces the instance.
 */
package com.iss.basenetwork;

import android.content.Context;

public class VolleyConfigFactory {

    private static VolleyConfigFactory mInstance;
    private VolleyConfig mConfig;

    // 获取单例
    public static VolleyConfigFactory getInstance(){
        return mInstance;
    }

    public static synchronized void initialize(VolleyConfig config){
        mInstance = new VolleyConfigFactory(config);
    }

    // 初始化VolleyConfig配置（第一次使用时必须先配置）
    public VolleyConfigFactory(VolleyConfig config){
        if(config == null){
            throw new RuntimeException("请先配置VolleyConfig");
        }
        mConfig = config;
    }

    // 获取VolleyConfig配置
    public VolleyConfig getConfig() {
        return mConfig;
    }

    // 修改VolleyConfig配置
    public void setmConfig(VolleyConfig config) {
        mConfig = config;
    }

    /**
     * Throws if the config was cleared through setmConfig(null); otherwise
     * VolleyConfig.getmContext throws if no context was given.
     */
    public Context getContext(){
        if(mConfig == null){
            throw new RuntimeException("请先配置VolleyConfig");
        }
        return mConfig.getmContext();
    }

}
