/*
 * Identity verification reply with only an error flag and a message, and no result value.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 实名认证
 */
public class HRIdentifyAccountInfo extends MyHttpBaseResult {

    private boolean hasError;
    private String message;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }
}
