/*
 * Reply to clearing all messages; result is a boolean that defaults to false, separate from the
 * hasError flag.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 清空消息
 */
public class HRMessageRemoveAll extends MyHttpBaseResult {

    private boolean hasError;
    private String message;
    private boolean result;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public boolean getResult() {
        return result;
    }
}
