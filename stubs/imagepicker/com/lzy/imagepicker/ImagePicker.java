/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.ImagePicker), not served by any registry. Written from the app's
 * calls, with only the members the app uses.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/**
 * The picker's settings, shared by the screens that open {@link com.lzy.imagepicker.ui.ImageGridActivity}: the
 * loader of the pictures, single or multiple choice, and for a single choice whether and how the picture is cropped
 * (the crop box's shape and size, and the size of the saved picture). The stand-in's picker has no grid: no camera
 * tile and one picture per pick, so the camera, the selection limit and the saved shape (always the rectangle) are
 * accepted and change nothing.
 */
public class ImagePicker {
    /** the result code and extra of ImageGridActivity: an ArrayList of {@link com.lzy.imagepicker.bean.ImageItem} */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private boolean crop = true;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setSelectLimit(int selectLimit) {
    }

    public void setSaveRectangle(boolean saveRectangle) {
    }

    /** cropping applies to a single choice only */
    public boolean isCrop() {
        return crop && !multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
