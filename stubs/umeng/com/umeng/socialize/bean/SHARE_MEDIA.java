/*
 * Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA), not served by any registry.
 * Written from the app's calls, with only the members the app uses.
 */
package com.umeng.socialize.bean;

/**
 * The share platforms, each with the package of the client app that shares for it.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    SINA("com.sina.weibo"),
    QQ("com.tencent.mobileqq");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    public String getClientPackage() {
        return clientPackage;
    }
}
