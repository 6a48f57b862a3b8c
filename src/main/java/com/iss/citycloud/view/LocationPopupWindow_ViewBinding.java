/*
 * Connects LocationPopupWindow's view fields to views found under the inflated source view. It
 * also routes clicks on the three buttons to target.click() through debouncing listeners.
 * ButterKnife.bind runs the constructor, and unbind() undoes both the field assignments and the
 * listeners, and may run only once.
 */
package com.iss.citycloud.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class LocationPopupWindow_ViewBinding implements Unbinder {
  private LocationPopupWindow target;

  /**
   * The clickable views are kept so unbind() can detach their listeners later.
   */
  private View view2131690284;

  private View view2131690285;

  private View view2131690286;

  @UiThread
  public LocationPopupWindow_ViewBinding(LocationPopupWindow target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or has the wrong type, and the description string
    // names the field in that error.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.location_success_text, "field 'contentTv'", TextView.class);
    // One view serves both as the positiveTv field and as a click source, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.location_success_positive, "field 'positiveTv' and method 'click'");
    target.positiveTv = Utils.castView(view, R.id.location_success_positive, "field 'positiveTv'", TextView.class);
    view2131690284 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding the event to click(),
    // which then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_success_negative, "field 'nagetiveTv' and method 'click'");
    target.nagetiveTv = Utils.castView(view, R.id.location_success_negative, "field 'nagetiveTv'", TextView.class);
    view2131690285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_fail_know, "field 'konwTv' and method 'click'");
    target.konwTv = Utils.castView(view, R.id.location_fail_know, "field 'konwTv'", TextView.class);
    view2131690286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.selectRl = Utils.findRequiredViewAsType(source, R.id.location_select_rl, "field 'selectRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationPopupWindow target = this.target;
    // A second unbind() fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above, even if the
    // cleanup below throws.
    this.target = null;

    target.contentTv = null;
    target.positiveTv = null;
    target.nagetiveTv = null;
    target.konwTv = null;
    target.selectRl = null;

    // Removing the listeners drops the anonymous classes that still reference the popup through
    // target.
    view2131690284.setOnClickListener(null);
    view2131690284 = null;
    view2131690285.setOnClickListener(null);
    view2131690285 = null;
    view2131690286.setOnClickListener(null);
    view2131690286 = null;
  }
}
