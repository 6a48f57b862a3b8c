/*
 * Stand-in for iFlytek MSC (com.iflytek.cloud.InitListener), not served by any registry: the vendor's SDK is a
 * native speech engine, a device that is not rebuilt. Written from the app's calls, with only the members it uses.
 */
package com.iflytek.cloud;

/** Told once, on the main thread, whether the engine is ready (ErrorCode.SUCCESS) or not. */
public interface InitListener {
    void onInit(int code);
}
