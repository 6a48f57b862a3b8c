/*
 * Stand-in for PickerView (com.bigkoo.pickerview.listener.CustomListener), not served by any registry. Written from
 * the app's calls, with only the members the app uses.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Lets the app set up its own picker layout once it is inflated.
 */
public interface CustomListener {

    void customLayout(View v);
}
