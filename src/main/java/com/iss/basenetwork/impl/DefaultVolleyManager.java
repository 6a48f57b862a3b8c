/*
 * Holds the one shared manager used to queue requests. It is created lazily with double-checked
 * locking, and the volatile field keeps other threads from seeing a half-built instance.
 */
package com.iss.basenetwork.impl;

import com.iss.basenetwork.base.BaseVolleyManager;

public class DefaultVolleyManager extends BaseVolleyManager {
    //一个static的对象
    protected static volatile DefaultVolleyManager mInstance = null;

    //双重检查机制，只有第一次创建实例时需要加锁
    public static DefaultVolleyManager getInstance() {
        if (mInstance == null) {
            synchronized (DefaultVolleyManager.class) {
                if (mInstance == null) {
                    mInstance = new DefaultVolleyManager();
                }
            }
        }
        return mInstance;
    }
}
