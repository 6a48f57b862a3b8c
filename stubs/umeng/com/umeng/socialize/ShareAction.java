/*
 * Stand-in for Umeng share (com.umeng.socialize.ShareAction), not served by any registry: a sign-in-like
 * service that is not rebuilt. Written from the app's calls, with only the members the app uses.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One share to one platform. There is no client app to hand the content to: a platform whose client is installed
 * reports success, one whose client is missing reports an error, on the main thread as the SDK does.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        final boolean installed = UMShareAPI.get(activity).isInstall(activity, platform);
        final boolean empty = text == null && image == null && web == null;
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!installed) {
                    listener.onError(platform, new Throwable("没有安装应用"));
                } else if (empty) {
                    listener.onError(platform, new Throwable("分享内容为空"));
                } else {
                    listener.onResult(platform);
                }
            }
        });
    }
}
