/*
 * Callback for a click on an adapter item, receiving the view.
 */
package com.iss.citycloud.interfaces;

import android.view.View;

public interface IAdapterListener {

    void onClicked(View item);
}
