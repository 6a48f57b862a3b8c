/*
 * Response holder for a scenario reorder request: only an error flag and a message, beside
 * whatever MyHttpBaseResult carries.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 调整场景顺序
 */
public class HRUserUpdateScenarioOrder extends MyHttpBaseResult {

    private boolean hasError;
    private String message;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }
}
