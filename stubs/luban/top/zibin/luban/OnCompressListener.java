/*
 * Stand-in for Luban 1.0 (top.zibin.luban.OnCompressListener), not served by any registry. Written from the app's
 * calls, with only the members the app uses.
 */
package top.zibin.luban;

import java.io.File;

/**
 * The progress of one compression, on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
