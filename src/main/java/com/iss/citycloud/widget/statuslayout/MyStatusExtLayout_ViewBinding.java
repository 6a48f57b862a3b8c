/*
 * Fills the three annotated view fields of MyStatusExtLayout from a source view and clears them on
 * unbind; ButterKnife.bind creates this class.
 */
package com.iss.citycloud.widget.statuslayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haohaohu.frameanimview.FrameAnimView;
import com.iss.citycloud.R;

public class MyStatusExtLayout_ViewBinding implements Unbinder {
  private MyStatusExtLayout target;

  @UiThread
  public MyStatusExtLayout_ViewBinding(MyStatusExtLayout target, View source) {
    this.target = target;

    // Each lookup requires a view of the given id and type under source. The quoted field name
    // appears in the error raised when that view is missing or has the wrong type.
    target.mystatusExtLoading = Utils.findRequiredViewAsType(source, R.id.mystatus_ext_loading, "field 'mystatusExtLoading'", FrameAnimView.class);
    target.mystatusExtError = Utils.findRequiredViewAsType(source, R.id.mystatus_ext_error, "field 'mystatusExtError'", TextView.class);
    target.mystatusExtLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mystatus_ext_loading_layout, "field 'mystatusExtLoadingLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStatusExtLayout target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mystatusExtLoading = null;
    target.mystatusExtError = null;
    target.mystatusExtLoadingLayout = null;
  }
}
