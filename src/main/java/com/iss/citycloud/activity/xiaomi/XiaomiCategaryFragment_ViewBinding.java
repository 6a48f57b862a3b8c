/*
 * Binds and clears the grid view field of XiaomiCategaryFragment: the constructor finds the
 * required GridView in the inflated layout and stores it on the fragment, and unbind nulls it out.
 * unbind can run only once; a second call throws IllegalStateException.
 */
package com.iss.citycloud.activity.xiaomi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class XiaomiCategaryFragment_ViewBinding implements Unbinder {
  private XiaomiCategaryFragment target;

  @UiThread
  public XiaomiCategaryFragment_ViewBinding(XiaomiCategaryFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.xiaomi_categary_gv, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaomiCategaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
