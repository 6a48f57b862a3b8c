/*
 * Reply to deleting a custom scene and its services; only hasError and message come back.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 删除自定义场景
 */
public class HRUserDelCusScenceAndServices extends MyHttpBaseResult {

    private boolean hasError;
    private String message;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }
}
