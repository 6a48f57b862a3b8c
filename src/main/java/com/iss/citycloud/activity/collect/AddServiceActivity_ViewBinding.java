/*
 * Connects AddServiceActivity's view fields and back-button handler to the inflated layout, and
 * undoes this on unbind. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument one looks up each view by id, casts it, and assigns it to the matching
 * activity field. The back button gets a debouncing click listener that forwards to
 * onButtonClicked.
 */
package com.iss.citycloud.activity.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class AddServiceActivity_ViewBinding implements Unbinder {
  private AddServiceActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View titleBackView;

  @UiThread
  public AddServiceActivity_ViewBinding(AddServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error message.
    target.homeAddService_info_lv = Utils.findRequiredViewAsType(source, R.id.lv_category_info, "field 'homeAddService_info_lv'", ListView.class);
    target.sv_addService = Utils.findRequiredViewAsType(source, R.id.sv_category, "field 'sv_addService'", ScrollView.class);
    target.ver_add = Utils.findRequiredViewAsType(source, R.id.category_ver_add, "field 'ver_add'", LinearLayout.class);
    target.hor_add = Utils.findRequiredViewAsType(source, R.id.category_hor_add, "field 'hor_add'", TabLayout.class);
    target.title_bg = Utils.findRequiredViewAsType(source, R.id.category_title_bg, "field 'title_bg'", FrameLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_category_empty, "field 'tv_empty'", TextView.class);
    target.tv_categorylist_empty = Utils.findRequiredViewAsType(source, R.id.tv_categorylist_empty, "field 'tv_categorylist_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onButtonClicked'");
    titleBackView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still pending, so
    // a fast double tap runs onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddServiceActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeAddService_info_lv = null;
    target.sv_addService = null;
    target.ver_add = null;
    target.hor_add = null;
    target.title_bg = null;
    target.tv_empty = null;
    target.tv_categorylist_empty = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
