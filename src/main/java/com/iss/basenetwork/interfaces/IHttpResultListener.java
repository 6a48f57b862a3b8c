/*
 * Callback interface with two no-argument methods, one signalling success and one signalling an
 * error.
 */
package com.iss.basenetwork.interfaces;

/**
 * 类的功能：回执监听
 */
public interface IHttpResultListener {
    void onOK();

    /**
     * No cause is passed, so implementations cannot tell failures apart.
     */
    void onError();
}
