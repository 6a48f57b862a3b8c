/*
 * Caps an EditText's length with a LengthFilter and, when a listener is given, reports the current
 * character count after every edit. The two-argument form delegates with a null listener, so it
 * only sets the cap.
 */
package com.iss.citycloud.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.iss.citycloud.interfaces.ITextCountListener;

public class EditTextUtils {

    /**
     * 限制输入的最大字数
     */
    public static void addTextChangeListener(EditText editText, int max) {
        addTextChangeListener(editText, max, null);
    }

    /**
     * 限制输入的最大字数，并把当前字数回调给listener
     */
    public static void addTextChangeListener(EditText editText, int max, final ITextCountListener listener) {
        // setFilters replaces every filter already on the view, so any input filter set earlier is
        // lost.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        // Without a listener no watcher is added, so nothing runs on each keystroke.
        if (listener == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the full text length after each change, including changes made with
                // setText; each call of this method adds one more watcher, so calling it twice on
                // one view reports twice.
                listener.onTextCountChange(s.length());
            }
        });
    }
}
