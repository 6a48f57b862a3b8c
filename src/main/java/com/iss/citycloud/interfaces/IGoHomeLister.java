/*
 * Callback for a click on a go-home item, receiving its view.
 */
package com.iss.citycloud.interfaces;

import android.view.View;

public interface IGoHomeLister {
    void onItemClick(View v);
}
