/*
 * Bottom-sheet dialog holding a CustomDatePicker for choosing a date no later than now. The
 * constructor sizes the window like the other bottom dialogs, styles the wheels, seeds the date
 * and caps it at the current time. OK passes the picked year, month and day to the callback; the
 * other button only dismisses.
 */
package com.iss.citycloud.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.iss.citycloud.R;

/**
 * 底部弹出的出生日期选择（不晚于今天），确定后回调所选日期
 */
public class StartDatePickerDialog extends Dialog {
    private final CustomDatePicker mDatePicker_start;
    private final OnDateSetListener mCallBack;

    public StartDatePickerDialog(Context context, OnDateSetListener callBack,
                                 int year, int monthOfYear, int dayOfMonth) {
        super(context, R.style.time_pick);
        mCallBack = callBack;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.start_date_picker_dialog, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);

        mDatePicker_start = (CustomDatePicker) view.findViewById(R.id.datePickerStart);
        mDatePicker_start.setDividerColor(0xFF29B6F6);
        // 20 px on both sides of each wheel, so neighbouring wheels end up 40 px apart.
        mDatePicker_start.setPickerMargin(20);
        // monthOfYear counts from 0, as DatePicker does, so January is 0. No change listener is
        // passed because the value is only read when OK is tapped.
        mDatePicker_start.init(year, monthOfYear, dayOfMonth, null);
        // Set after init, so the wheels cannot move past the current moment, and a seeded date
        // later than now is pulled back to it.
        mDatePicker_start.setMaxDate(System.currentTimeMillis());
        ((TextView) view.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearFocus commits any value typed into a wheel's text field before the getters
                // read it.
                mDatePicker_start.clearFocus();
                // The month is passed on still 0-based, exactly as DatePicker reports it.
                mCallBack.onDateSet(mDatePicker_start, mDatePicker_start.getYear(), mDatePicker_start.getMonth(),
                        mDatePicker_start.getDayOfMonth());
                dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnDateSetListener {

        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
