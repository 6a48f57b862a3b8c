/*
 * Stand-in for the app's local copy of PickerView 3.x (com.bigkoo.pickerview.TimePickerView), not served by any
 * registry. Written from the app's calls, with only the members the app uses (show1 and the SelectBirthday event are
 * the local copy's additions); the date picking is real, on the platform's NumberPicker wheels.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute and second (those the type shows), kept inside the range. The custom
 * layout is the wheels' container. {@link #show1(View)} puts the picker into a view of the screen;
 * {@link #returnData()} hands the chosen time to the listener; each turn of a wheel posts {@link SelectBirthday}.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** the platform's NumberPicker with arrow buttons that step the value (not the fling wheel) */
    private static final int ARROW_STYLE =
            Resources.getSystem().getIdentifier("Widget.NumberPicker", "style", "android");

    private final Builder builder;
    private final ViewGroup root;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        root = builder.layoutRes != 0
                ? (ViewGroup) LayoutInflater.from(context).inflate(builder.layoutRes, null)
                : new LinearLayout(context);
        if (builder.customListener != null) {
            builder.customListener.customLayout(root);
        }
        if (builder.date != null) {
            selected.setTime(builder.date.getTime());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int index = i;
            String label = builder.labels[i] == null ? "" : builder.labels[i];
            NumberPicker wheel = new NumberPicker(context, null, 0, ARROW_STYLE);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    turn(FIELDS[index], newVal);
                }
            });
            wheels[i] = wheel;
            root.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (builder.centerLabel && !label.isEmpty()) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                root.addView(labelView);
            }
        }
        refresh();
    }

    /** Shows the picker inside the given view (a ViewGroup) of the screen. */
    public void show1(View parent) {
        ((ViewGroup) parent).addView(root);
    }

    /** Hands the chosen time to the OnTimeSelectListener. */
    public void returnData() {
        builder.listener.onTimeSelect(selected.getTime(), null);
    }

    private void turn(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
        EventBus.getDefault().post(new SelectBirthday(selected.get(Calendar.YEAR)));
    }

    /** Keeps the choice inside the range and gives each wheel the values the fields above it allow. */
    private void refresh() {
        if (builder.startDate != null && selected.before(builder.startDate)) {
            selected.setTime(builder.startDate.getTime());
        }
        if (builder.endDate != null && selected.after(builder.endDate)) {
            selected.setTime(builder.endDate.getTime());
        }
        boolean atStart = builder.startDate != null;
        boolean atEnd = builder.endDate != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = selected.get(field);
            if (wheels[i] != null) {
                int min = atStart ? builder.startDate.get(field) : selected.getActualMinimum(field);
                int max = atEnd ? builder.endDate.get(field) : selected.getActualMaximum(field);
                String[] shown = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    shown[v - min] = (field == Calendar.MONTH ? v + 1 : v)
                            + (builder.centerLabel || builder.labels[i] == null ? "" : builder.labels[i]);
                }
                wheels[i].setDisplayedValues(null);
                wheels[i].setMinValue(min);
                wheels[i].setMaxValue(max);
                wheels[i].setDisplayedValues(shown);
                wheels[i].setValue(value);
            }
            atStart = atStart && value == builder.startDate.get(field);
            atEnd = atEnd && value == builder.endDate.get(field);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = new String[FIELDS.length];
        private boolean centerLabel = true;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** which of year, month, day, hour, minute, second have a wheel */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hour, String minute, String second) {
            labels = new String[]{year, month, day, hour, minute, second};
            return this;
        }

        /** true: one label beside each wheel; false: the label after every value */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** the layout that holds the wheels, and who sets it up once inflated */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        // The look of the wheels (the platform's NumberPicker look stays) and the dialog or overlay settings (the
        // app shows the picker inside its own screen with show1) change nothing here.

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setBackgroundId(int backgroundId) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
