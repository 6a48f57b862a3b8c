/*
 * Encodes text as a QR code with ZXing, turns the module matrix into a black and white ARGB
 * bitmap, optionally draws a logo over its centre and sets the result on an ImageView. It all runs
 * on the caller's thread; on an encoding failure it prints the stack trace and leaves the
 * ImageView unchanged.
 */
package com.iss.citycloud.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片（ZXing），可在中间画上 logo
 */
public class CreateQRImageUtil {

    public static void create(ImageView imageView, String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Quiet zone of one module instead of ZXing's default of four, so the code fills more of
        // the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return;
        }
        // Row-major buffer: pixel (x, y) sits at y * width + x, e.g. x 3, y 2 in a 200-wide image
        // is index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // Logo side is a fifth of the shorter edge, e.g. 300 by 200 gives 40; it is drawn on
            // top, so it hides the modules beneath it.
            int size = Math.min(width, height) / 5;
            // Rect centred in the bitmap: for 300 by 200 and size 40 it spans 130,80 to 170,120; a
            // null source rect scales the whole logo into it.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect((width - size) / 2, (height - size) / 2,
                    (width + size) / 2, (height + size) / 2), null);
        }
        imageView.setImageBitmap(bitmap);
    }
}
