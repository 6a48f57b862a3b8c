/*
 * Bottom-sheet dialog offering man, woman and cancel. The constructor inflates the layout, pins
 * the window to the bottom at full screen width and sends all three buttons to onClick. onClick
 * reports "0" or "1" to the listener and then dismisses; cancel dismisses without any callback.
 */
package com.iss.citycloud.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.iss.citycloud.R;

/**
 * 底部弹出的性别选择："0" 男，"1" 女
 */
public class SexSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Must not be null, because onClick calls it without a check whenever man or woman is tapped.
     */
    private final OnSexSetListener listener;

    public SexSelectDialog(Context context, OnSexSetListener listener) {
        super(context, R.style.time_pick);
        this.listener = listener;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sex_select, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        view.findViewById(R.id.sexSelect_man).setOnClickListener(this);
        view.findViewById(R.id.sexSelect_woman).setOnClickListener(this);
        view.findViewById(R.id.sexSelect_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sexSelect_man) {
            listener.onSexSet("0");
        } else if (v.getId() == R.id.sexSelect_woman) {
            listener.onSexSet("1");
        }
        // Runs for every click, so the dialog closes after the listener has returned.
        dismiss();
    }

    public interface OnSexSetListener {

        void onSexSet(String sex);
    }
}
