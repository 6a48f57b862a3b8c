/*
 * Reply to saving the services of a scene, reporting only hasError and message.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

/**
 * 保存场景中的服务
 */
public class HRUserMergeUserScenceService extends MyHttpBaseResult {

    private boolean hasError;
    private String message;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }
}
