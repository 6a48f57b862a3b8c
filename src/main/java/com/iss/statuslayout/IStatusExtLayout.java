/*
 * Contract for a status overlay that the owner drives by status calls and that reports retry
 * requests to a listener.
 */
package com.iss.statuslayout;

import android.view.View;

/**
 * 扩展布局接口
 */
public interface IStatusExtLayout {
    /**
     * 返回扩展布局的View
     */
    View getView();

    void onSuccess();

    void onLoading();

    void onError();

    /**
     * 设置状态回调，用于接收用户的交互（例如点击重新加载）
     *
     * @param listener 状态回调
     */
    void retry(IStatusChangeListener listener);
}
