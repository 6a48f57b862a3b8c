/*
 * Connects six UpdateDialog view fields to views found under the source view. Clicks on the yes
 * and cancel views go to target.click() through debouncing listeners. unbind() clears the fields
 * and listeners and may run only once.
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

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * The clickable views are kept only so unbind() can remove their listeners.
   */
  private View view2131689986;

  private View view2131689985;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has the wrong type, and the error names
    // the field.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'contentTv'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.update_progress_rl, "field 'relativeLayout'", RelativeLayout.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.update_percent, "field 'percentTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.update_total, "field 'totalTv'", TextView.class);
    // The same view fills the yesTv field and is a click source, so the description covers both.
    view = Utils.findRequiredView(source, R.id.update_yes, "field 'yesTv' and method 'click'");
    target.yesTv = Utils.castView(view, R.id.update_yes, "field 'yesTv'", TextView.class);
    view2131689986 = view;
    // Both click listeners forward to the same click(), which has to tell the buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_cancle, "field 'cancleTv' and method 'click'");
    target.cancleTv = Utils.castView(view, R.id.update_cancle, "field 'cancleTv'", TextView.class);
    view2131689985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A repeated unbind() fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.relativeLayout = null;
    target.percentTv = null;
    target.totalTv = null;
    target.yesTv = null;
    target.cancleTv = null;

    // Removing the listeners releases the references to the dialog that the anonymous classes hold
    // through target.
    view2131689986.setOnClickListener(null);
    view2131689986 = null;
    view2131689985.setOnClickListener(null);
    view2131689985 = null;
  }
}
