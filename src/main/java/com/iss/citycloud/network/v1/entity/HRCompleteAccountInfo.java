/*
 * Carries hasError, message and a single string result. The same type serves both profile
 * completion and avatar upload.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 完善用户信息 / 上传头像（result 为头像地址）
 */
public class HRCompleteAccountInfo extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private String result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
