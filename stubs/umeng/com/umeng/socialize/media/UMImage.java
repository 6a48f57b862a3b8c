/*
 * Stand-in for Umeng share (com.umeng.socialize.media.UMImage), not served by any registry.
 * Written from the app's calls, with only the members the app uses.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share: a resource of the app or an image URL.
 */
public class UMImage {
    private final int resource;
    private final String url;
    private UMImage thumb;

    public UMImage(Context context, int resource) {
        this.resource = resource;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resource = 0;
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
