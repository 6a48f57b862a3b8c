/*
 * Callback run when a dialog's confirm action is clicked.
 */
package com.iss.citycloud.interfaces;

/**
 * dialog确定事件
 */
public interface IDialogClickConfirmListener {
    void onConfirmClicked();
}
