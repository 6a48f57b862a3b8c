/*
 * Drives the avatar screen through the image picker with real bitmap work, since native graphics
 * mode lets Bitmap compress and decode handle actual pixels. takePhoto puts a large JPEG where the
 * picker looks. pick taps the change control, runs the ImageGridActivity the screen starts for
 * result, and feeds its answer back. The test then checks the picked file's size, the progress and
 * done states, and that the cached image URL matches the server's and serves a 400-pixel-wide
 * JPEG. It also checks that saving writes those same bytes into the screen's external cache.
 */
package com.iss.citycloud.activity.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The avatar is picked, cropped, compressed and uploaded, and can be saved to the phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadAvatarActivityTest {
    private final Events events = new Events();

    @After
    public void tearDown() {
        events.close();
    }

    /** A 1600x1200 photo in the device's picture folder, where the picker looks. */
    static void takePhoto(int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        // The nanoTime suffix gives each call its own file name, so repeated photos do not
        // overwrite each other.
        try (OutputStream out = new FileOutputStream(new File(dir, "photo" + System.nanoTime() + ".jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Taps the view, lets the picker started for result answer, and hands its answer back; returns the picked item. */
    static ImageItem pick(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idle();
        // The screen must have started the picker for result. Building the picker from that intent
        // runs its whole setup, and its result is already set when setup returns.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<ImageGridActivity> picker = Robolectric.buildActivity(ImageGridActivity.class, started.intent).setup();
        ShadowActivity result = shadowOf(picker.get());
        assertEquals(1004, result.getResultCode());
        Intent data = result.getResultIntent();
        picker.pause().stop().destroy();
        // The picker is destroyed, then its result code and data are delivered to the screen as if
        // it had returned.
        shadowOf(screen).receiveResult(started.intent, result.getResultCode(), data);
        return ((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items")).get(0);
    }

    static String lastToast() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        return toasts.isEmpty() ? "" : ((TextView) toasts.get(toasts.size() - 1).getView()).getText().toString();
    }

    private static BitmapFactory.Options size(byte[] jpeg) {
        // The first two bytes must be the JPEG start-of-image marker FF D8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so the options carry width and height without allocating the
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        return options;
    }

    @Test
    public void aPickedPhotoIsCroppedCompressedUploadedAndSaved() throws Exception {
        Session.register(events, Session.newPhone(), "secret1");
        takePhoto(Color.rgb(200, 60, 40));
        ActivityController<UploadAvatarActivity> controller = Robolectric.buildActivity(UploadAvatarActivity.class).setup();
        UploadAvatarActivity screen = controller.get();

        ImageItem picked = pick(screen, R.id.upload_change);
        BitmapFactory.Options cropped = size(Files.readAllBytes(new File(picked.path).toPath()));
        // The photo was 1600x1200, but the picked item's file is a 400x400 square.
        assertEquals(400, cropped.outWidth);
        assertEquals(400, cropped.outHeight);
        // Progress shows right after the pick; once UpdateUserInfo arrives, it is hidden and the
        // done view is shown.
        assertEquals(View.VISIBLE, screen.uploadProgressDialog.getVisibility());
        assertNotNull(events.next(UpdateUserInfo.class));
        assertEquals(View.GONE, screen.uploadProgressDialog.getVisibility());
        assertEquals(View.VISIBLE, screen.uploadDone.getVisibility());

        String url = CacheManage.getHrByInfo().getImageUrl();
        HttpV2User.getByInfo("check");
        HRByInfo.ResultBean user = events.next(HRByInfo.class, "check").getResult();
        // The image URL stored in the cache must be the one the server returns for the user.
        assertEquals(url, user.getImageUrl());
        byte[] uploaded;
        // Downloads the uploaded image from that URL so its size and bytes can be compared below.
        try (InputStream in = new URL(url).openStream()) {
            uploaded = in.readAllBytes();
        }
        assertEquals(400, size(uploaded).outWidth);

        screen.findViewById(R.id.upload_save).performClick();
        String dir = screen.getExternalCacheDir() + "/avatar";
        // Saving completes asynchronously and ends with a toast naming the target folder, so the
        // test waits for that exact text.
        Host.waitUntil(() -> lastToast().equals("下载成功保存到 " + dir), "saved (last: " + lastToast() + ")");
        File[] saved = new File(dir).listFiles();
        // Exactly one file lands in the avatar folder, and it matches byte for byte the image
        // served from the URL.
        assertEquals(1, saved.length);
        assertArrayEquals(uploaded, Files.readAllBytes(saved[0].toPath()));
        controller.pause().stop().destroy();
    }
}
