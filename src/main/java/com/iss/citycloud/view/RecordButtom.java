/*
 * Push-to-talk text view: pressing it starts dictation through YuYinUtils with a recognizer
 * created at construction, and releasing it stops listening. Each recognized text goes to the
 * IVoiceToText set by setiVoiceToText, which must be set before a press because the callback does
 * not check it for null. Detaching the view cancels and destroys the recognizer.
 */
package com.iss.citycloud.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iss.citycloud.R;
import com.iss.citycloud.util.YuYinUtils;
import com.iss.citycloud.widget.NormalToast;

public class RecordButtom extends AppCompatTextView {

    private Context mContext;

    // 语音听写对象
    private SpeechRecognizer mIat;

    // 云端语法评测
    private static final String GRAMMAR_TYPE_ABNF = "abnf";

    public RecordButtom(Context context) {
        super(context);
        init(context);
    }

    public RecordButtom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void showTip(final String str) {
        NormalToast.showToast(mContext, str);
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        // Any code other than ErrorCode.SUCCESS is reported twice, once through NormalToast and
        // once through a standard Toast.
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败，错误码：" + code);
                Toast.makeText(mContext, "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Both constructors call this; the mInitListener field initializer has already run by then,
     * because instance initializers run after super() and before the constructor body.
     */
    private void init(Context context) {
        setText("按住说话");

        this.mContext = context;

        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel comes before destroy, so an ongoing session is stopped first.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the unmasked DOWN and UP actions are handled; MOVE and CANCEL change nothing, so a
        // cancelled gesture leaves listening running.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                setText("松开 结束");
                setBackgroundResource(R.drawable.shape_corner_border_bg);

                // A new dictation session starts on every press, using the same recognizer.
                YuYinUtils.voiceToText(mContext, mIat, new YuYinUtils.IRecognizer() {
                    @Override
                    public void recognizerSuccess(String text) {
                        iVoiceToText.voiceToText(text);
                    }
                });

                break;
            case MotionEvent.ACTION_UP:
                setText("按住 说话");
                setBackgroundResource(R.drawable.shape_corner_border_bg);

                if (mIat != null) {
                    mIat.stopListening();
                }
                break;
        }
        // Returning true for every event keeps this view receiving the gesture, so it gets the UP
        // that follows its DOWN.
        return true;
    }

    private IVoiceToText iVoiceToText;

    public interface IVoiceToText {
        void voiceToText(String text);
    }

    public void setiVoiceToText(IVoiceToText voiceToText) {
        this.iVoiceToText = voiceToText;
    }
}
