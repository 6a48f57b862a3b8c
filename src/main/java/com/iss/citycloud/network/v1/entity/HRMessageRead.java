/*
 * Reply to marking a message read. Besides hasError and message, it has a boolean result that
 * stays false when it is never set.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 消息设为已读
 */
public class HRMessageRead extends MyHttpBaseResult {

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
