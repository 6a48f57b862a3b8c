/*
 * Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechRecognizer), not served by any registry: the vendor's SDK is a
 * native speech engine with a microphone behind it, a device that is not rebuilt. Written from the app's calls, with
 * only the members it uses.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dictation without a microphone: what the user says is the text of the system property "msc.say" (the start
 * harness's `say TEXT` sets it), taken by the next session. A session reports the beginning of speech, a volume
 * level for each character as it is heard (100 ms each), and the end of speech after the "vad_eos" pause or when
 * stopListening() is called; then the text in the engine's JSON result format ({"sn", "ls", "ws": [{"cw": [{"w"}]}]}),
 * with the closing punctuation as a last chunk of its own unless "asr_ptt" is "0". With nothing said the session
 * fails after the "vad_bos" wait. Each session logs (tag "MSC") the "language" and "accent" it listens in. Callbacks
 * run on the main thread.
 */
public class SpeechRecognizer {
    /** the system property that holds what the user says next */
    public static final String SAY = "msc.say";
    private static final String TAG = "MSC";
    private static final int FRAME_MS = 100;
    private static final String PUNCTUATION = "。？！.?!，,";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private String said;

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /** key "params" with null clears every parameter */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener recognizerListener) {
        cancel();
        listener = recognizerListener;
        Log.i(TAG, "listen (" + params.get("language") + ", " + params.get("accent") + ")");
        said = System.getProperty(SAY);
        System.clearProperty(SAY);
        if (said == null || said.isEmpty()) {
            said = null;
            handler.postDelayed(end, millis("vad_bos", 5000));
            return ErrorCode.SUCCESS;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
        for (int i = 0; i < said.length(); i++) {
            final int volume = 10 + said.charAt(i) % 20;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onVolumeChanged(volume, new byte[FRAME_MS * 32]);
                }
            }, (i + 1) * FRAME_MS);
        }
        handler.postDelayed(end, said.length() * FRAME_MS + millis("vad_eos", 1800));
        return ErrorCode.SUCCESS;
    }

    /** the user stops: the results follow */
    public void stopListening() {
        if (listener != null) {
            handler.removeCallbacksAndMessages(null);
            handler.post(end);
        }
    }

    /** drops the session: no more callbacks */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public void destroy() {
        cancel();
    }

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            RecognizerListener l = listener;
            listener = null;
            if (said == null) {
                l.onError(new SpeechError("没有听到说话"));
                return;
            }
            l.onEndOfSpeech();
            Log.i(TAG, "heard: " + said);
            int cut = said.length();
            while (cut > 0 && PUNCTUATION.indexOf(said.charAt(cut - 1)) >= 0) {
                cut--;
            }
            String words = said.substring(0, cut);
            String mark = cut < said.length() ? said.substring(cut) : "。";
            boolean punctuate = !"0".equals(params.get("asr_ptt"));
            l.onResult(new RecognizerResult(result(1, words, !punctuate)), !punctuate);
            if (punctuate) {
                l.onResult(new RecognizerResult(result(2, mark, true)), true);
            }
        }
    };

    /** one result chunk: a word ("ws") of one candidate ("cw") per character */
    private static String result(int sn, String text, boolean last) {
        try {
            JSONArray ws = new JSONArray();
            for (int i = 0; i < text.length(); i++) {
                JSONObject cw = new JSONObject().put("sc", 0).put("w", text.substring(i, i + 1));
                ws.put(new JSONObject().put("bg", i).put("cw", new JSONArray().put(cw)));
            }
            return new JSONObject().put("sn", sn).put("ls", last).put("bg", 0).put("ed", 0).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private int millis(String key, int otherwise) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
