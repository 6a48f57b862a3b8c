/*
 * Dialog that shows a publish-success message and closes itself about three seconds after show.
 * setMsg must be called before the first show, because the text is read in onCreate, which runs
 * once when the dialog is first created.
 */
package com.iss.citycloud.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.widget.TextView;

import com.iss.citycloud.R;

public class InformationPublishSuccessDialog extends Dialog {
    private String msg;
    /**
     * Created on the constructing thread's Looper; any message it handles dismisses the dialog.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InformationPublishSuccessDialog.this.dismiss();
        }
    };
    public void setMsg(String msg){
        this.msg = msg;
    }

    public InformationPublishSuccessDialog(@NonNull Context context) {
        super(context);
    }

    public InformationPublishSuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected InformationPublishSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_information_publish_success);
        TextView textView = (TextView) findViewById(R.id.tv_publish_success);
        // A null msg shows empty text.
        textView.setText(msg);
    }

    @Override
    public void show() {
        super.show();
        // Posting a null Runnable queues a message with no callback, so after 3000 ms the
        // handler's handleMessage runs and dismisses the dialog.
        handler.postDelayed(null,3000);
    }

    @Override
    protected void onStop() {

        super.onStop();
    }
}
