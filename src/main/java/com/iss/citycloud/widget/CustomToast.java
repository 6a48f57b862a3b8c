/*
 * Shows short toasts centered on screen, built from inflated layouts. showToast keeps the last
 * toast it created in a static field and cancels it before showing a new one, so repeated calls
 * replace the message instead of queueing behind it.
 */
package com.iss.citycloud.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.iss.citycloud.R;

public class CustomToast extends  Toast {
    private static Toast toast;

    /**
     * Constructing an instance immediately shows a separate centered Toast built from
     * widget_toast_layout; the instance itself is not given that view.
     */
    public CustomToast(Context context) {
        super(context);
        View mMenuView;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.widget_toast_layout,null);
        Toast toast=new Toast(context);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(mMenuView);
        toast.show();
    }

    public static void showToast(Context context, String str){
        View layout = LayoutInflater.from(context).inflate(R.layout.widget_toast_text_layout,null);
        TextView text = (TextView) layout.findViewById(R.id.widget_toast_text_text);
        // A null str leaves the layout's own default text in place.
        if(str!=null){
            text.setText(str);
        }
        if(toast !=null){
            toast.cancel();
        }
        // Building on the application context keeps the static field from holding on to the
        // caller's context, such as an Activity, after it finishes.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
