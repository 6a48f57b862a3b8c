/*
 * Stand-in for iFlytek MSC (com.iflytek.cloud.SynthesizerListener), not served by any registry (a device, not
 * rebuilt). Written from the app's calls, with only the members it uses.
 */
package com.iflytek.cloud;

import android.os.Bundle;

/** A synthesis session's callbacks, on the main thread. */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    void onSpeakProgress(int percent, int beginPos, int endPos);

    /** error is null when the text was spoken to its end */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
