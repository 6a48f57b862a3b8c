/*
 * Full-width menu shown at the bottom of a given view, with service, share, go-home and cancel
 * entries. Each of the first three forwards to the listener set through setListener. Any tap,
 * cancel included, dismisses the menu. The callback is the only state kept; the view references
 * exist only inside initView.
 */
package com.iss.citycloud.widget.pop_window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iss.citycloud.R;
import com.iss.citycloud.interfaces.IMenuSelecteListener;

public class MenuPopWindow extends PopupWindow implements View.OnClickListener {

    private IMenuSelecteListener listener;

    public MenuPopWindow(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_menu, null, true);
        this.setContentView(root);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Setting a background lets outside touches dismiss the popup on older Android versions,
        // as setOutsideTouchable intends.
        this.setBackgroundDrawable(new ColorDrawable());
        TextView tv_service = (TextView) root.findViewById(R.id.tv_menu_service);
        TextView tv_menu_share = (TextView) root.findViewById(R.id.tv_menu_share);
        TextView tv_menu_gohome = (TextView) root.findViewById(R.id.tv_menu_gohome);
        TextView tv_menu_cancel = (TextView) root.findViewById(R.id.tv_menu_cancel);

        tv_service.setOnClickListener(this);
        tv_menu_share.setOnClickListener(this);
        tv_menu_gohome.setOnClickListener(this);
        tv_menu_cancel.setOnClickListener(this);
    }

    /**
     * Returns this so that construction, listener setup and show can be chained in one expression.
     */
    public MenuPopWindow setListener(IMenuSelecteListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // The cancel entry has no case of its own. Like a tap with a null listener, it goes
        // straight to the dismiss below.
        switch (view.getId()) {
            case R.id.tv_menu_service:
                if (listener != null) {
                    listener.onServiceSelected();
                }
                break;
            case R.id.tv_menu_share:
                if (listener != null) {
                    listener.onShareSelected();
                }
                break;
            case R.id.tv_menu_gohome:
                if (listener != null) {
                    listener.onGoHomeSelected();
                }
                break;
        }
        // Runs after every click, so the menu closes whether or not a callback fired.
        this.dismiss();
    }

}
