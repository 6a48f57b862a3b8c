/*
 * Shows a short toast with the widget_normal_toast_layout text at the system's default toast
 * position. The last toast is kept in a static field and cancelled before a new one is shown, so
 * rapid calls replace rather than queue messages.
 */
package com.iss.citycloud.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.iss.citycloud.R;

public class NormalToast extends  Toast {
    private static Toast toast;

    /**
     * Showing goes through the static showToast; this constructor only calls the superclass.
     */
    public NormalToast(Context context) {
        super(context);
    }

    public static void showToast(Context context, String str) {
        View layout = LayoutInflater.from(context).inflate(R.layout.widget_normal_toast_layout, null);
        TextView text = (TextView) layout.findViewById(R.id.widget_normal_toast_text);
        // A null str keeps the layout's default text.
        if (str != null) {
            text.setText(str);
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static field from holding on to a caller's Activity.
        toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
