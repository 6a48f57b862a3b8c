/*
 * DatePicker subclass that restyles the NumberPicker wheels inside it. Both public setters first
 * collect the wheels with pickers and then change each one: the divider by reflection on a private
 * NumberPicker field, the margins through the wheel's LinearLayout parameters. They act only on
 * the wheels present at call time, so call them after the picker is inflated.
 */
package com.iss.citycloud.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮式日期选择：可设置年月日滚轮的分割线颜色和滚轮之间的间距
 */
public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 分割线颜色
     */
    public void setDividerColor(int color) {
        for (NumberPicker picker : pickers(this)) {
            try {
                // Looks up a private framework field by name; if a platform lacks it, the
                // exception is caught for that wheel alone and the wheel keeps its old divider.
                Field divider = NumberPicker.class.getDeclaredField("mSelectionDivider");
                divider.setAccessible(true);
                divider.set(picker, new ColorDrawable(color));
                // invalidate makes the new divider drawable show without waiting for another
                // redraw.
                picker.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 滚轮左右间距（px）
     */
    public void setPickerMargin(int margin) {
        for (NumberPicker picker : pickers(this)) {
            // The cast assumes each wheel's parent is a LinearLayout; the top and bottom margins
            // are kept as they were.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picker.getLayoutParams();
            params.setMargins(margin, params.topMargin, margin, params.bottomMargin);
            picker.setLayoutParams(params);
        }
    }

    /**
     * Depth-first search: a NumberPicker is returned as it is and not searched further, other
     * groups are searched child by child, and any other leaf adds nothing. A year, month and day
     * layout yields three wheels in child order.
     */
    private static List<NumberPicker> pickers(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(pickers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
