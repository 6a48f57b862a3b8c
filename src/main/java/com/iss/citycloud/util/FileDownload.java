/*
 * Downloads a URL into a file named fileName in folder dir on a new background thread and reports
 * back through Callback on the main thread. download starts the thread, save does the blocking
 * HTTP fetch and copy, and every callback is posted through one Handler bound to the main looper,
 * so progress updates arrive before onSuccess in posting order. Any exception from the fetch or
 * write ends in onError instead of onSuccess.
 */
package com.iss.citycloud.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：在后台线程把 url 下载到 目录/文件名，在主线程回调进度和结果
 */
public class FileDownload {
    private final String dir;
    private final String fileName;
    /**
     * Bound to the main looper when the instance is created, so callbacks reach the UI thread no
     * matter which thread built the object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileDownload(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    public void download(final String url, final Callback callback) {
        // Each call starts its own thread; save blocks on network and disk, so it must not run on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = save(url, callback);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    // Catches any Exception, including a malformed URL that the request builder
                    // rejects, and hands it to onError on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File save(String url, final Callback callback) throws IOException {
        // A new OkHttpClient for each download, executed synchronously on this background thread.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            // A non-2xx status fails before any folder or file is created, e.g. a 404 gives the
            // message HTTP 404 followed by the url.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            File folder = new File(dir);
            // Creates the folder only when it is missing; a failed mkdirs becomes an IOException
            // and so an onError.
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("无法创建目录 " + dir);
            }
            File file = new File(folder, fileName);
            // contentLength is -1 when the server sends no length, which the progress step below
            // maps to 0.
            final long total = response.body().contentLength();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Fraction from 0 to 1, e.g. 4 MB done of 8 MB gives 0.5; when total is
                    // unknown or 0 it stays 0 rather than dividing by zero.
                    final float progress = total > 0 ? (float) done / total : 0;
                    // One post per chunk, with progress and total captured in final locals for the
                    // runnable, so a large file queues many progress messages on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(progress, total);
                        }
                    });
                }
            } finally {
                // Closing in finally flushes and releases the file even when a read or write
                // throws; the partly written file is left on disk.
                out.close();
            }
            return file;
        } finally {
            // Closes the response and its body on every path, including the early HTTP error.
            response.close();
        }
    }

    /**
     * All three methods are called on the main thread: inProgress may come many times, then
     * exactly one of onSuccess or onError.
     */
    public interface Callback {
        void onSuccess(File file);

        void inProgress(float progress, long total);

        void onError(Exception e);
    }
}
