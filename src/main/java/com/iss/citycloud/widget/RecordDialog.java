/*
 * Dialog fragment for microphone input, showing a microphone image whose drawable tracks the input
 * level and a waiting panel with a spinner. setVoice maps a level to one of five drawables,
 * waiting swaps the microphone for the panel and starts an endless rotation, and
 * closeSpeekingDialog dismisses. setVoice and waiting use views bound in onCreateView, so they
 * must only be called after the view exists.
 */
package com.iss.citycloud.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iss.citycloud.R;

/**
 * 麦克风的弹出框
 */

public class RecordDialog extends DialogFragment {
    @BindView(R.id.xiaomi_speeking)
    ImageView microphoneIv;
    @BindView(R.id.xiaomi_wait_ll)
    LinearLayout waitLl;
    @BindView(R.id.xiaomi_waiting)
    ImageView waitIv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to be called here, before the dialog is created, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialogstyle);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title area in addition to the STYLE_NO_TITLE style.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View mView = inflater.inflate(R.layout.dialog_record, container, false);
        // Binds the three view fields to the inflated layout.
        ButterKnife.bind(this,mView);
        return mView;
    }

    /**
     * Below 10 gives voice_1, 10 to 14 voice_2, 15 to 19 voice_3, 20 to 24 voice_4 and 25 to 30
     * voice_5; for example, 17 picks voice_3. Negative values also get voice_1, and at 31 or more
     * the previous background stays.
     */
    public void setVoice(int voice) {
        if (voice < 5) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_1);
        } else if (voice < 10) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_1);
        } else if (voice < 15) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_2);
        } else if (voice < 20) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_3);
        } else if (voice < 25) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_4);
        } else if (voice < 31) {
            microphoneIv.setBackgroundResource(R.drawable.xiaomi_voice_5);
        }

    }


    public void closeSpeekingDialog(){
        this.dismiss();
    }

    public void waiting(){
        microphoneIv.setVisibility(View.GONE);
        waitLl.setVisibility(View.VISIBLE);
        // Turns the image one full circle around its own centre.
        RotateAnimation rotate  = new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(2000);//设置动画持续时间
        // Each turn takes 2000 ms at constant speed and repeats without end.
        rotate.setRepeatCount(-1);//正数表示重复的次数，-1表示一直重复
        rotate.setFillAfter(true);//设置该动画播放完成后，控件是否停止在动画结束时的位置。
        waitIv.setAnimation(rotate);

    }
}
