/*
 * Scans QR codes from the camera preview. The camera opens once the preview surface exists and the
 * activity is resumed. Single frames are pulled through one-shot callbacks and decoded, and the
 * first decoded text goes to WebActivity before this screen finishes. hasSurface and camera are
 * the shared state that lets onResume, surfaceCreated and the teardown paths open and close the
 * camera without doubling up.
 */
package com.iss.citycloud.activity.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.WebActivity;
import com.iss.citycloud.base.BaseActivity;
import com.iss.citycloud.widget.NormalToast;

import java.io.IOException;

/**
 * 扫一扫：从相机预览帧中识别二维码，识别到的内容交给 WebActivity 打开
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume relies on it because a surface
     * that survives a pause does not fire surfaceCreated again.
     */
    private boolean hasSurface;
    Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        // surfaceCreated and onResume can both call this, so a camera that is already open is left
        // as it is.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Rotates only the on-screen preview; the frame bytes passed to onPreviewFrame stay in
            // sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setOneShotPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Any failure, such as the camera being in use, releases whatever was already opened
            // before the message is shown.
            closeCamera();
            NormalToast.showToast(this, "无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 每次取一帧（NV21，前 width*height 字节为亮度）识别，未识别到则取下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        // The crop covers the whole frame, so a 640x480 preview is decoded over all 307200
        // luminance bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            closeCamera();
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra(WebActivity.CATEGORY, WebActivity.SCAN);
            intent.putExtra(WebActivity.INFO, result.getText());
            startActivity(intent);
            finish();
        } catch (ReaderException e) {
            // A one-shot callback fires only once, so a frame with no readable code must register
            // for the next one or scanning stops.
            cam.setOneShotPreviewCallback(this);
        } finally {
            reader.reset();
        }
    }
}
