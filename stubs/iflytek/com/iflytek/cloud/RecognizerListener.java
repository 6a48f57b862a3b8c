/*
 * Stand-in for iFlytek MSC (com.iflytek.cloud.RecognizerListener), not served by any registry (a device, not
 * rebuilt). Written from the app's calls, with only the members it uses.
 */
package com.iflytek.cloud;

import android.os.Bundle;

/** A dictation session's callbacks, on the main thread. */
public interface RecognizerListener {
    /** volume 0..30 of the audio frame just heard */
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
