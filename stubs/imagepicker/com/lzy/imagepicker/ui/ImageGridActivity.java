/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.ui.ImageGridActivity), not served by any registry. The gallery
 * and crop screens are not rebuilt: this one picks the device's newest picture and crops it as the picker is set.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks the newest picture in the device's Pictures folder (the start harness's {@code picture FILE} puts one there).
 * For a single choice with cropping on, the crop box (shaped as the picker's focus width to height; a square for the
 * circle style) sits in the middle of the picture at the largest size that fits, and the part under it is saved at
 * the picker's output size as a JPEG in the cache. Returns {@link ImagePicker#RESULT_CODE_ITEMS} with the item;
 * with no picture the pick is cancelled.
 */
public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File picture = newestPicture();
        String path = picture == null ? null : ImagePicker.getInstance().isCrop() ? crop(picture) : picture.getPath();
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ImageItem item = new ImageItem();
            item.path = path;
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    private static File newestPicture() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        File newest = null;
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")
                    && (newest == null || file.lastModified() >= newest.lastModified())) {
                newest = file;
            }
        }
        return newest;
    }

    private String crop(File picture) {
        Bitmap source = BitmapFactory.decodeFile(picture.getPath());
        if (source == null) {
            return null;
        }
        ImagePicker picker = ImagePicker.getInstance();
        float focusRatio = picker.getStyle() == CropImageView.Style.CIRCLE ? 1f
                : (float) picker.getFocusWidth() / picker.getFocusHeight();
        int width = Math.min(source.getWidth(), Math.round(source.getHeight() * focusRatio));
        int height = Math.round(width / focusRatio);
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(picker.getOutPutX(), picker.getOutPutY(), Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(source, new Rect(left, top, left + width, top + height),
                new Rect(0, 0, cropped.getWidth(), cropped.getHeight()), null);
        File out = new File(getCacheDir(), "cropTemp/IMG_" + System.currentTimeMillis() + ".jpg");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getPath();
    }
}
