/*
 * Callback pair: onOK receives a string; onError receives nothing.
 */
package com.iss.basenetwork.interfaces;

/**
 * 类的功能：上传图片的回调接口
 */
public interface IUpdateImageListener {
    void onOK(String pic);

    void onError();
}
