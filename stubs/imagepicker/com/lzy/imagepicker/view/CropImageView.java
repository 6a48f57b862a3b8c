/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.view.CropImageView), not served by any registry. Written from
 * the app's calls, with only the members the app uses.
 */
package com.lzy.imagepicker.view;

/**
 * The crop box. The stand-in has no crop screen (ImageGridActivity crops with the box centred), so only its shapes
 * remain.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
