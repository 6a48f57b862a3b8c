/*
 * Callbacks receiving the entity on success or failure; failure may pass null.
 */
package com.iss.basenetwork.interfaces;

/**
 * @description 方法的功能：过滤网络通信的接口
 */
//在成功回调中和失败回调中，都对网络通信的结果进行回复
public interface IFilterLisener<T> {
    void onSuccess(T response);

    void onFail(T errror);
}
