/*
 * Holds a response with an error flag and a single HRApplicationInfo, which stays null until
 * setResult runs, so readers need to check it before use.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

public class HRServiceGetApplication extends MyHttpBaseResult {



    private boolean hasError;
    private HRApplicationInfo result;

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public HRApplicationInfo getResult() {
        return result;
    }

    public void setResult(HRApplicationInfo result) {
        this.result = result;
    }


}
