/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.loader.ImageLoader), not served by any registry. Written from
 * the app's calls, with only the members the app uses.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * How the picker's screens show a local picture; the app hands in its own (util.GlideImageLoader).
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
