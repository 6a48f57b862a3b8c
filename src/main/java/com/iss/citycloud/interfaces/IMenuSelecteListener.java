package com.iss.citycloud.interfaces;

/**
 * 点击选中
 */
public interface IMenuSelecteListener {
    void setServiceSelectedListener();

    void setShareSelectedListener();

    void setGoHomeSelectedListener();
}
