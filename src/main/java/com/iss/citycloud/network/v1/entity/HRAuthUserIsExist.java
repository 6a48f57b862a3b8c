/*
 * Holds a response as two booleans, an error flag and a result flag; each is false until its
 * setter runs, so an unset reply reads as no error and a false result.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

public class HRAuthUserIsExist extends MyHttpBaseResult {



    private boolean hasError;
    private boolean result;

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
