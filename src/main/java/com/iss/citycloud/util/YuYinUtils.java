/*
 * Wraps the com.iflytek.cloud SpeechRecognizer and SpeechSynthesizer for one-shot dictation and
 * text-to-speech. voiceToText sets up the recognizer from the language cached in ACache and shows
 * RecordDialog while listening. It collects partial results and hands the joined text to
 * IRecognizer only on the last segment. TextToVoice sets up the synthesizer with the cached
 * speaker and calls ISynthesizer when playback finishes without error. Both need an engine already
 * created by the caller; if it is null they log and return without calling back.
 */
package com.iss.citycloud.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iss.citycloud.widget.NormalToast;
import com.iss.citycloud.widget.RecordDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 讯飞语音工具类
 */

public class YuYinUtils {
    /**
     * 语音听写
     */
    public static void voiceToText(final Context mContext, SpeechRecognizer mIat
            , final IRecognizer iRecognizer) {
        if (mIat == null) {
            Log.e("语音听写失败：", "SpeechRecognizer == null");
            return;
        }

        // The dialog and the result map are created per call and captured by the listener, so each
        // dictation starts with an empty map.
        final RecordDialog mRecordDialog = new RecordDialog();
        // LinkedHashMap keeps insertion order, so segments are joined in the order they arrive. A
        // repeated sn replaces that segment's text in its original position.
        final HashMap<String, String> mIatResults = new LinkedHashMap<>();
        // mContext must be a FragmentActivity, or this cast throws before listening starts.
        FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();

        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        //设置语音类型
        String language = ACache.get(mContext).getAsString("xiaomi_language");
        // The default is mandarin. en_us and zh_tw set those languages directly; any other cached
        // value becomes an accent of zh_cn. For example, the default gives language zh_cn with
        // accent mandarin.
        if (TextUtils.isEmpty(language)) language = "mandarin";
        if (language.equals("en_us")) {
            // 设置语言
            mIat.setParameter("language", "en_us");
        } else if (language.equals("zh_tw")) {
            // 设置语言
            mIat.setParameter("language", "zh_tw");
        } else {
            mIat.setParameter("language", "zh_cn");
            mIat.setParameter("accent", language);
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "5000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "1800");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // 设置音频保存格式
        mIat.setParameter("audio_format", "wav");
        // 设置保存路径
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        //开始听写
        int ret = mIat.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                Log.d("返回音频数据", "返回音频数据：" + data.length);
                // The volume reported by the recognizer drives the dialog's level display.
                if (mRecordDialog != null) {
                    mRecordDialog.setVoice(volume);
                }
            }

            @Override
            public void onBeginOfSpeech() {

            }

            @Override
            public void onEndOfSpeech() {
                showTip(mContext, "结束说话");
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                if (mRecordDialog != null) {
                    mRecordDialog.closeSpeekingDialog();
                }
                // text is this segment's parsed text, stored under the sn from the raw JSON. If
                // that JSON fails to parse, sn stays null and the text is stored under a null key.
                String text = JsonParser.parseIatResult(recognizerResult.getResultString());
                String json = recognizerResult.getResultString();
                String sn = null;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    sn = jsonObject.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mIatResults.put(sn, text);

                // The buffer is rebuilt from every stored segment on each result, so the log shows
                // the running transcript.
                StringBuffer resultBuffer = new StringBuffer();
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                Log.e("resultBuffer=", "" + resultBuffer.toString());
                //整句说完（最后一段）才交出，去掉句末的标点符号
                if (isLast) {
                    // Only one trailing 。, ？, ！ or . is removed, e.g. "打开地图。" becomes "打开地图";
                    // punctuation inside the text stays. Results before the last one never reach
                    // the caller.
                    iRecognizer.recognizerSuccess(resultBuffer.toString().replaceAll("[。？！.]$", ""));
                    if (mRecordDialog != null) {
                        mRecordDialog.closeSpeekingDialog();
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                // An error shows a toast and closes the dialog but never calls iRecognizer, so the
                // caller gets no failure callback.
                showTip(mContext, speechError.getErrorDescription());
                if (mRecordDialog != null) {
                    mRecordDialog.closeSpeekingDialog();
                }
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

            }
        });
        // A non-zero return from startListening means listening did not start, and the dialog is
        // never shown. On success the dialog is shown and VibratorUtil is called with 30.
        if (ret != 0) {
            showTip(mContext, "听写失败");
        } else {
            showTip(mContext, "请开始说话…");
            mRecordDialog.show(manager, "recordButtom");
            VibratorUtil.Vibrate(mContext, 30);
        }
    }


    /**
     * 文本转语音
     */
    public static void TextToVoice(final Context mContext, SpeechSynthesizer mTts, String text,
                                   final ISynthesizer iSynthesizer) {
        if (mTts == null) {
            Log.e("语音合成失败：", "SpeechSynthesizer == null");
            return;
        }
        // 设置合成参数
        mTts.setParameter("engine_type", "cloud");
        //设置合成音发言人
        String xiaomi_language_people = ACache.get(mContext).getAsString("xiaomi_language_people");
        // Falls back to the xiaoyan speaker when none is cached.
        if (TextUtils.isEmpty(xiaomi_language_people)) {
            xiaomi_language_people = "xiaoyan";
        }
        mTts.setParameter("voice_name", xiaomi_language_people);
        // 设置合成语速
        mTts.setParameter("speed", "50");
        // 设置合成音调
        mTts.setParameter("pitch", "50");
        // 设置合成音量
        mTts.setParameter("volume", "80");
        // 设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");

        // 设置音频保存格式
        mTts.setParameter("audio_format", "wav");
        // 设置保存路径
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
        // 开始合成
        mTts.startSpeaking(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {

            }

            @Override
            public void onSpeakPaused() {

            }

            @Override
            public void onSpeakResumed() {

            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {

            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // Only an error-free completion notifies the caller. A failed synthesis is not
                // reported and the text is not spoken again.
                if (speechError == null) {
                    iSynthesizer.SynthesizerSuccess();
                }

            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    /**
     * Every user message in this class goes through NormalToast.
     */
    private static void showTip(Context context, final String str) {
        NormalToast.showToast(context, str);
    }


    /**
     * Called once speech playback finishes without error.
     */
    public interface ISynthesizer {
        void SynthesizerSuccess();
    }

    /**
     * Receives the final dictation text with one trailing punctuation mark removed.
     */
    public interface IRecognizer {
        void recognizerSuccess(String s);
    }
}
