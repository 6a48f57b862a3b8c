/*
 * Drives a RecordButtom and YuYinUtils dictation under Robolectric and checks what reaches the
 * text callback. The first test presses and releases the button with MotionEvents, feeding the
 * spoken text through the SpeechRecognizer.SAY property, and checks the label, the dialog tagged
 * "recordButtom", the vibration and the text handed on. The second test skips the button and the
 * property: a recognizer subclass captures the listener, and the test sends result chunks by hand.
 */
package com.iss.citycloud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iss.citycloud.Host;
import com.iss.citycloud.util.YuYinUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Hold to talk, through YuYinUtils' dictation with its record dialog. */
@RunWith(RobolectricTestRunner.class)
public class RecordButtomTest {

    @Test
    public void holdingListensAndReleasingHandsOnTheTextWithoutTheClosingMark() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        RecordButtom button = new RecordButtom(activity);
        List<String> heard = new ArrayList<>();
        button.setiVoiceToText(heard::add);
        // The next startListening reads and then clears this property, so it has to be set before
        // the press.
        System.setProperty(SpeechRecognizer.SAY, "明天天气怎么样？");

        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Advances the main looper 300 ms so the callbacks posted on the press and due by then
        // have run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("松开 结束", button.getText().toString());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("recordButtom");
        assertTrue(dialog.getDialog().isShowing());
        // The shadow records the duration of the last vibrate call.
        assertEquals(30, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Host.idle();
        assertEquals("按住 说话", button.getText().toString());
        // Trace: the recognizer cuts the trailing "？" from "明天天气怎么样？" and sends the seven
        // characters as chunk 1, then "？" alone as chunk 2 with isLast true; the callback gets
        // only the words, once.
        assertEquals(Collections.singletonList("明天天气怎么样"), heard);
        // The lookup returns null, so release removes the dialog fragment rather than only hiding
        // it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("recordButtom"));
        controller.pause().stop().destroy();
    }

    /** The engine may hand a sentence over in pieces, the closing mark with the last one: the whole is heard once. */
    @Test
    public void aSentenceInPiecesIsHandedOnWhole() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<String> heard = new ArrayList<>();
        List<RecognizerListener> engine = new ArrayList<>();
        // Overrides only startListening: it stores the listener and reports success without
        // scheduling any callback, so nothing arrives but the chunks sent below.
        YuYinUtils.voiceToText(controller.get(), new SpeechRecognizer() {
            @Override
            public int startListening(RecognizerListener listener) {
                engine.add(listener);
                return ErrorCode.SUCCESS;
            }
        }, heard::add);
        Host.idle();
        // Chunk sn 1 has ls false; in the next call ls true matches its isLast argument, as in the
        // recognizer's own results.
        engine.get(0).onResult(new RecognizerResult("{\"sn\":1,\"ls\":false,\"ws\":[{\"cw\":[{\"w\":\"明天天气\"}]}]}"), false);
        engine.get(0).onResult(new RecognizerResult("{\"sn\":2,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\"怎么样？\"}]}]}"), true);
        Host.idle();
        // One entry, not two: the pieces are joined and the closing "？" is dropped.
        assertEquals(Collections.singletonList("明天天气怎么样"), heard);
        controller.pause().stop().destroy();
    }
}
