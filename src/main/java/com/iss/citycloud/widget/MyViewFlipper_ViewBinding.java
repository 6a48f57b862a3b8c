/*
 * ButterKnife binding that finds the image and text views by id in a source view and stores them
 * in the flipper's two fields. unbind clears them once and throws on a second call.
 * MyViewFlipper.addView passes each inflated item as the source, so each bind overwrites the
 * previous assignment.
 */
package com.iss.citycloud.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

public class MyViewFlipper_ViewBinding implements Unbinder {
  private MyViewFlipper target;

  /**
   * Uses the flipper itself as the source, so the ids are searched among its existing children.
   */
  @UiThread
  public MyViewFlipper_ViewBinding(MyViewFlipper target) {
    this(target, target);
  }

  @UiThread
  public MyViewFlipper_ViewBinding(MyViewFlipper target, View source) {
    this.target = target;

    target.myviewflipperItemTextImg = Utils.findRequiredViewAsType(source, R.id.iv_homepage_cstt, "field 'myviewflipperItemTextImg'", SimpleDraweeView.class);
    target.myviewflipperItemText = Utils.findRequiredViewAsType(source, R.id.tv_homepage_cstt, "field 'myviewflipperItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyViewFlipper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myviewflipperItemTextImg = null;
    target.myviewflipperItemText = null;
  }
}
