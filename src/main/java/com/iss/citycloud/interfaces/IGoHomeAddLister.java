/*
 * Callback run when the add entry for go-home is clicked.
 */
package com.iss.citycloud.interfaces;

/**
 * 添加go-home 条目监听
 */
public interface IGoHomeAddLister {
    void onAddClick();
}
