/*
 * Holds a search response of an error flag, a total and a list of HRApplicationInfo, with the same
 * shape as HRServiceAppLC.
 */
package com.iss.citycloud.network.v1.entity;

import com.iss.citycloud.network.impl.MyHttpBaseResult;

import java.util.List;

public class HRServiceSearch extends MyHttpBaseResult {



    private boolean hasError;
    /**
     * Not computed from result; it reads 0 until set and may differ from the list's size.
     */
    private int total;
    private List<HRApplicationInfo> result;

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HRApplicationInfo> getResult() {
        return result;
    }

    public void setResult(List<HRApplicationInfo> result) {
        this.result = result;
    }
}
