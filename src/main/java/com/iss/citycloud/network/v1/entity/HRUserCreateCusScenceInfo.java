/*
 * Reply to creating a custom scene. It returns only hasError and message, with no id for the new
 * scene.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 新建自定义场景
 */
public class HRUserCreateCusScenceInfo extends MyHttpBaseResult {

    private boolean hasError;
    private String message;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }
}
