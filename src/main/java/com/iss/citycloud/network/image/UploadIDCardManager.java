/*
 * Uploads one local image file as a single multipart form field with OkHttp. upload is the
 * blocking step: it posts the file with headers from HttpBase.getHeader, returns the response body
 * on a 2xx status and throws IOException otherwise. uploadImg runs upload on a new thread and
 * parses the body as HRCompleteAccountInfo. It then reports on the main thread: onOK with the
 * result string when hasError is false and the result is non-empty, and onError in every other
 * case, including exceptions.
 */
package com.iss.citycloud.network.image;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.iss.basenetwork.interfaces.IUpdateImageListener;
import com.iss.citycloud.network.v1.base.HttpBase;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;

import java.io.File;
import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传（multipart，带 token 请求头）
 */
public class UploadIDCardManager {
    private static final String TAG = "UploadIDCardManager";

    /**
     * 上传身份证照片：成功时在主线程回调图片地址
     *
     * @param key 字段名："filefront" / "fileback"
     */
    public static void uploadImg(final String key, final String filePath, final String url, final IUpdateImageListener listener) {
        // upload blocks on network I/O, so it runs on its own thread instead of the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String pic = null;
                try {
                    // If the body parses to null, for example from an empty response, isHasError
                    // throws NullPointerException, and the catch below turns that into onError.
                    HRCompleteAccountInfo result = new Gson().fromJson(upload(url, key, filePath), HRCompleteAccountInfo.class);
                    if (!result.isHasError()) {
                        pic = result.getResult();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "上传失败", e);
                }
                // Copied into a final local so the Runnable posted below can capture it.
                final String picUrl = pic;
                // A Handler on the main looper makes both listener callbacks run on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Both null and "" count as failure, so a response without error but with
                        // an empty result also goes to onError.
                        if (TextUtils.isEmpty(picUrl)) {
                            listener.onError();
                        } else {
                            listener.onOK(picUrl);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 同步上传一个文件，返回响应内容；非 2xx 时抛出 IOException
     */
    public static String upload(String url, String key, String filePath) throws IOException {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(HttpBase.getHeader()))
                .post(body)
                .build();
        // execute blocks the calling thread until the response arrives or the call throws
        // IOException.
        Response response = new OkHttpClient().newCall(request).execute();
        // finally closes the response on both paths: after string() has read the body, and when
        // the non-2xx exception is thrown.
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
