/*
 * Callback for a click on an application service item view.
 */
package com.iss.citycloud.interfaces;

import android.view.View;

/**
 * 应用服务点击
 */
public interface IAppListener {
    void onAppClick(View item);
}
