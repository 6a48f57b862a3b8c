/*
 * Bottom-anchored, full-width dialog with two date pickers, start and end, plus ok and cancel
 * buttons. The constructor inflates the layout, sizes the window to the screen width, sets both
 * pickers to the same given date and limits the end picker to the range from now to twenty years
 * ahead. Pressing ok clears focus on both pickers, reports the end picker's date to the
 * OnDateSetListener and dismisses; cancel only dismisses. Both pickers' dates are saved to and
 * restored from the instance-state bundle.
 */
package com.iss.citycloud.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.iss.citycloud.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EndDatePickerDialog extends Dialog implements DatePicker.OnDateChangedListener {
    private  final CustomDatePicker mDatePicker_start;
    private  final CustomDatePicker mDatePicker_end;
    private TextView ok,no;

    /**
     * Callback used by the ok button; when null, ok only dismisses.
     */
    private final OnDateSetListener mCallBack;

    /**
     * The month is zero-based, as for DatePicker, and the same date is given to both pickers.
     */
    public EndDatePickerDialog(Context context, OnDateSetListener callBack,
                               int year, int monthOfYear, int dayOfMonth) {

        super(context, R.style.time_pick);
        mCallBack = callBack;
        Calendar now = Calendar.getInstance();
        Context mContext = getContext();
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.end_date_picker_dialog, null, true);
        setContentView(view);
        Window window = getWindow();
        // Bottom gravity plus a width equal to the screen width makes the dialog a sheet along the
        // bottom edge; the attributes only take effect once written back with setAttributes.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);

        mDatePicker_start = (CustomDatePicker) view.findViewById(R.id.datePickerStart);
        mDatePicker_end = (CustomDatePicker) view.findViewById(R.id.datePickerEnd);
        ok = (TextView) view.findViewById(R.id.ok);
        no = (TextView) view.findViewById(R.id.no);
        // Both pickers get the same divider colour and a margin value of 20 through
        // CustomDatePicker's own setters.
        mDatePicker_start.setDividerColor(0xFF29B6F6);
        mDatePicker_start.setPickerMargin(20);
        mDatePicker_end.setDividerColor(0xFF29B6F6);
        mDatePicker_end.setPickerMargin(20);
        // Passing this as the listener routes every change in either picker through onDateChanged.
        mDatePicker_start.init(year, monthOfYear, dayOfMonth, this);
        mDatePicker_end.init(year, monthOfYear, dayOfMonth, this);
        // The earliest end date is one second before construction time, so the current moment
        // itself is not excluded by the bound.
        mDatePicker_end.setMinDate(now.getTimeInMillis()-1000);

        Date d = new Date();
        // The maximum date is built by formatting now as a digit string, adding 20 to the leading
        // four-digit year and parsing the result back. For example, a string whose first four
        // digits are Y becomes one starting with Y+20, with the other ten digits unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
        String dateNowStr = sdf.format(d);
        String cYear = dateNowStr.substring(0,4);
        String date = String.valueOf(Integer.valueOf(cYear)+20) + dateNowStr.substring(4,dateNowStr.length()) ;
        long maxDateMillis = 0;
        try {
            // If parsing fails, the exception is only printed and maxDateMillis stays 0, which is
            // then passed to setMaxDate.
            maxDateMillis = sdf.parse(date).getTime();//毫秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mDatePicker_end.setMaxDate(maxDateMillis);
        ok.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pickers are read and the callback runs first; only then is the
                        // dialog closed.
                        tryNotifyDateSet();
                        EndDatePickerDialog.this.dismiss();
                    }
                }
        );
        no.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EndDatePickerDialog.this.dismiss();
                    }
                }
        );

    }
    /**
     * Re-initializes whichever picker changed with its new date, keeping this as its listener; ids
     * other than the two pickers are ignored.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        if (view.getId()==R.id.datePickerStart) {
            mDatePicker_start.init(year, month, day, this);
        }
        if (view.getId()==R.id.datePickerEnd){
            mDatePicker_end.init(year, month, day, this);
        }
    }
    public DatePicker getDatePickerStart() {
        return mDatePicker_start;
    }
    public DatePicker getDatePickerEnd() {
        return mDatePicker_end;
    }
    /**
     * updateStartDate and updateEndDate move a picker after construction through updateDate rather
     * than init, so the listener stays as it is.
     */
    public void updateStartDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker_start.updateDate(year, monthOfYear, dayOfMonth);
    }
    public void updateEndDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker_end.updateDate(year, monthOfYear, dayOfMonth);
    }
    /**
     * Clearing focus first makes any text still being edited in a picker field be committed before
     * the values are read.
     */
    private void tryNotifyDateSet() {
        if (mCallBack != null) {
            mDatePicker_start.clearFocus();
            mDatePicker_end.clearFocus();
            // Only the end picker's date reaches the callback, and the end picker itself is passed
            // as the view; the start date is not reported here.
            mCallBack.onDateSet(mDatePicker_end, mDatePicker_end.getYear(), mDatePicker_end.getMonth(), mDatePicker_end.getDayOfMonth());
        }
    }
    @Override
    protected void onStop() {

        super.onStop();
    }
    public interface OnDateSetListener {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
    /**
     * Bundle keys for the six ints that hold year, month and day of each picker.
     */
    private static final String START_YEAR = "start_year";
    private static final String START_MONTH = "start_month";
    private static final String START_DAY = "start_day";
    private static final String END_YEAR = "end_year";
    private static final String END_MONTH = "end_month";
    private static final String END_DAY = "end_day";
    @Override
    public Bundle onSaveInstanceState() {
        // The superclass bundle is extended with each picker's current year, zero-based month and
        // day.
        Bundle state = super.onSaveInstanceState();
        state.putInt(START_YEAR, mDatePicker_start.getYear());
        state.putInt(START_MONTH, mDatePicker_start.getMonth());
        state.putInt(START_DAY, mDatePicker_start.getDayOfMonth());
        state.putInt(END_YEAR, mDatePicker_end.getYear());
        state.putInt(END_MONTH, mDatePicker_end.getMonth());
        state.putInt(END_DAY, mDatePicker_end.getDayOfMonth());
        return state;
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a missing key, so a bundle without these entries would init the
        // pickers with zeros.
        int start_year = savedInstanceState.getInt(START_YEAR);
        int start_month = savedInstanceState.getInt(START_MONTH);
        int start_day = savedInstanceState.getInt(START_DAY);
        // init also reattaches this as the listener, as in the constructor.
        mDatePicker_start.init(start_year, start_month, start_day, this);
        int end_year = savedInstanceState.getInt(END_YEAR);
        int end_month = savedInstanceState.getInt(END_MONTH);
        int end_day = savedInstanceState.getInt(END_DAY);
        mDatePicker_end.init(end_year, end_month, end_day, this);
    }
}
