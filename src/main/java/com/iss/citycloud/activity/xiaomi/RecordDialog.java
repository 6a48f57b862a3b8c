/*
 * Shows a title-less dialog with a microphone image whose picture tracks the current recording
 * volume. setVoice swaps the image to one of six levels and closeSpeekingDialog dismisses the
 * dialog. setVoice only works after onCreateView has bound the image view.
 */
package com.iss.citycloud.activity.xiaomi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.citycloud.R;

public class RecordDialog extends DialogFragment {

    @BindView(R.id.xiaomi_speeking)
    ImageView microphoneIv;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title and applies Dialogstyle before the dialog is created, which is why this
        // is set in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialogstyle);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = inflater.inflate(R.layout.dialog_record, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Maps a volume level into six bands of five: below 5 shows level 1, then 5–9, 10–14, 15–19,
     * 20–24 and 25–30; for example, 12 shows level 3. Values of 31 or above leave the current
     * image unchanged.
     */
    public void setVoice(int voice) {
        if (voice < 5) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_1);
        } else if (voice < 10) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_2);
        } else if (voice < 15) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_3);
        } else if (voice < 20) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_4);
        } else if (voice < 25) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_5);
        } else if (voice < 31) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_6);
        }


    }

    public void closeSpeekingDialog() {
        dismiss();
    }
}
