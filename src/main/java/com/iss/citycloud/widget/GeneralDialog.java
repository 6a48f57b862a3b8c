/*
 * Centered confirm/cancel dialog whose title, message and two button labels are set through
 * setters on views bound by ButterKnife. Cancel dismisses the dialog; confirm only notifies the
 * registered IDialogClickConfirmListener and leaves any dismissing to it. Touches outside the
 * dialog do not close it.
 */
package com.iss.citycloud.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.interfaces.IDialogClickConfirmListener;

public class GeneralDialog extends Dialog{

    @BindView(R.id.tv_dialog_confirm)
    TextView tv_dialog_confirm;
    @BindView(R.id.tv_dialog_cancel)
    TextView tv_dialog_cancel;
    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    @BindView(R.id.tv_dialog_content)
    TextView tv_dialog_content;


    /**
     * Set through setConfirmListener; while null, confirm does nothing.
     */
    private IDialogClickConfirmListener listener;
    public GeneralDialog(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * requestWindowFeature must come before setContentView, and ButterKnife.bind must follow
     * setContentView so the fields resolve against the inflated layout. The setters rely on this
     * having run in the constructor.
     */
    private void init(){
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.layout_general_dialog);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    public void setTitle(String title){
        tv_dialog_title.setText(title);
    }
    public void setContent(String content){
        tv_dialog_content.setText(content);
    }
    public void setConfirmContent(String content){
        tv_dialog_confirm.setText(content);
    }

    public void setCancelContent(String content){
        tv_dialog_cancel.setText(content);
    }
    public void setConfirmListener(IDialogClickConfirmListener listener){this.listener = listener;}

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.tv_dialog_confirm,R.id.tv_dialog_cancel})
    public void click(View view){
        switch (view.getId()){
            // Confirm does not dismiss; the listener decides what happens next.
            case R.id.tv_dialog_confirm:
                if(listener != null)
                    listener.onConfirmClicked();
                break;
            case R.id.tv_dialog_cancel:
                this.dismiss();
                break;
        }
    }
}
