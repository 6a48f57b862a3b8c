/*
 * Callbacks for choosing the service, share or go-home menu option.
 */
package com.iss.citycloud.interfaces;

/**
 * 点击选中
 */
public interface IMenuSelecteListener {
    void onServiceSelected();

    void onShareSelected();

    void onGoHomeSelected();
}
