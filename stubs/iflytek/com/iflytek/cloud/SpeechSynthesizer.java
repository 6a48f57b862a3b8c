/*
 * Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechSynthesizer), not served by any registry: the vendor's SDK is a
 * native speech engine with a speaker behind it, a device that is not rebuilt. Written from the app's calls, with
 * only the members it uses.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Synthesis without a speaker: the text is logged (tag "MSC") and "spoken" one character at a time, 200 ms each at
 * "speed" 50 (faster as the speed grows), reporting the beginning, the buffer and speaking progress, and completion.
 * Callbacks run on the main thread.
 */
public class SpeechSynthesizer {
    private static final String TAG = "MSC";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        final int length = text == null ? 0 : text.length();
        Log.i(TAG, "speak (" + params.get("voice_name") + "): " + text);
        int speed;
        try {
            speed = Math.max(1, Integer.parseInt(params.get("speed")));
        } catch (NumberFormatException e) {
            speed = 50;
        }
        int charMs = 10000 / speed;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
            }
        });
        for (int i = 1; i <= length; i++) {
            final int done = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int percent = done * 100 / length;
                    listener.onBufferProgress(percent, 0, done, null);
                    listener.onSpeakProgress(percent, done - 1, done);
                }
            }, i * charMs);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onCompleted(null);
            }
        }, length * charMs + 1);
        return ErrorCode.SUCCESS;
    }

    /** stops at once: no more callbacks */
    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopSpeaking();
    }
}
