/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.bean.ImageItem), not served by any registry. Written from the
 * app's calls, with only the members the app uses.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked picture: the path of its file.
 */
public class ImageItem implements Serializable {
    public String path;
}
