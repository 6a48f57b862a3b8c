/*
 * Stand-in for the app's local copy of PickerView (com.bigkoo.pickerview.SelectBirthday, an addition that no
 * published version has), not served by any registry. Written from the app's calls.
 */
package com.bigkoo.pickerview;

/**
 * Posted on EventBus by a {@link TimePickerView} whenever the user turns a wheel: the year now chosen.
 */
public class SelectBirthday {
    public final int year;

    public SelectBirthday(int year) {
        this.year = year;
    }
}
