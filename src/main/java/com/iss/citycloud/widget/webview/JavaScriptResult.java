/*
 * Has no setter, so state is set only by reflection-based parsing and stays 0 otherwise.
 */
package com.iss.citycloud.widget.webview;

/**
 * 网页对一条对话的处理结果：state 为 1 时进入下一条
 */
public class JavaScriptResult {
    private int state;

    public int getState() {
        return state;
    }
}
