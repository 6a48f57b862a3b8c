/*
 * WebView that keeps navigation inside itself and shows load progress on an optional ProgressBar.
 * After each finished load or received title it refreshes an optional close button and notifies
 * the Handler. The host sets the bar and the button through the setters; until then the clients
 * skip them. callJs is the path from native code to the page: it serializes a JavaScriptData with
 * Gson and posts the call to the view's thread.
 */
package com.iss.citycloud.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;

/**
 * web容器的 WebView：页面在本控件内打开，进度显示在进度条上，页面或标题变化时发消息 100 给界面（关闭按钮、标题）
 */
public class DefaultWebView extends WebView {
    private static final int MSG_PAGE_CHANGED = 100;
    /**
     * May be null, in which case no message is sent.
     */
    private Handler handler;
    private ProgressBar pgb_web;
    private ImageView iv_web_close;

    @SuppressLint("SetJavaScriptEnabled")
    public DefaultWebView(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        WebSettings settings = getSettings();
        // JavaScript and DOM storage are on, which the page's callJs function needs in order to
        // run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this view
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pgb_web != null) {
                    pgb_web.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pgb_web != null) {
                    pgb_web.setVisibility(View.GONE);
                }
                // Runs after the bar is hidden, so the close button reflects the history of the
                // new page.
                pageChanged();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pgb_web != null) {
                    pgb_web.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A received title also counts as a page change, so one load can send the handler
                // two messages.
                pageChanged();
            }
        });
    }

    private void pageChanged() {
        if (iv_web_close != null) {
            // The close button shows only when there is history to go back to.
            iv_web_close.setVisibility(canGoBack() ? View.VISIBLE : View.GONE);
        }
        if (handler != null) {
            handler.sendEmptyMessage(MSG_PAGE_CHANGED);
        }
    }

    public void setPgb_web(ProgressBar pgb_web) {
        this.pgb_web = pgb_web;
    }

    public void setIv_web_close(ImageView iv_web_close) {
        this.iv_web_close = iv_web_close;
    }

    /**
     * 调用网页的 callJs(data)；网页可能从 JavaScript 线程调来，交给界面线程执行
     */
    public void callJs(JavaScriptData data) {
        // Gson turns the object into a JSON literal, so data "hi" gives callJs({"data":"hi"}),
        // which is a valid JavaScript argument; Gson leaves a null data field out by default.
        final String script = "callJs(" + new Gson().toJson(data) + ")";
        post(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript exists from API 19 on; older versions run the script through
                // a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    evaluateJavascript(script, null);
                } else {
                    loadUrl("javascript:" + script);
                }
            }
        });
    }
}
