/*
 * Single-field carrier that DefaultWebView.callJs serializes as {"data": ...}.
 */
package com.iss.citycloud.widget.webview;

/**
 * 网页与原生之间传递的一条对话：原生先播报 data，再把识别出的文字写回 data 交给网页
 */
public class JavaScriptData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
