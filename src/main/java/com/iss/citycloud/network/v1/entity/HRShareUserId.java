/*
 * Reply carrying one string result alongside hasError and message. HttpConfig.HTTP_VISITING_CARD
 * ends with a shareUserId parameter where such an id can be appended.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 名片分享 id
 */
public class HRShareUserId extends MyHttpBaseResult {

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
