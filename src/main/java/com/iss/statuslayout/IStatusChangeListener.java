/*
 * Callbacks an owner receives for retry requests and content status changes.
 */
package com.iss.statuslayout;

/**
 * 内容布局状态回调接口
 */
public interface IStatusChangeListener {
    void retry();

    void onSuccess();

    void onLoading();

    void onError();

}
