/*
 * ButterKnife binding for RecordDialog that assigns the microphone image, the waiting layout and
 * the waiting image from the fragment's inflated view, failing if any id is missing or has the
 * wrong type. unbind nulls the three fields and throws if it is called again after target is
 * cleared.
 */
package com.iss.citycloud.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class RecordDialog_ViewBinding implements Unbinder {
  private RecordDialog target;

  /**
   * source is the view inflated in onCreateView; unlike the other bindings here, there is no
   * one-argument constructor.
   */
  @UiThread
  public RecordDialog_ViewBinding(RecordDialog target, View source) {
    this.target = target;

    target.microphoneIv = Utils.findRequiredViewAsType(source, R.id.xiaomi_speeking, "field 'microphoneIv'", ImageView.class);
    target.waitLl = Utils.findRequiredViewAsType(source, R.id.xiaomi_wait_ll, "field 'waitLl'", LinearLayout.class);
    target.waitIv = Utils.findRequiredViewAsType(source, R.id.xiaomi_waiting, "field 'waitIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.microphoneIv = null;
    target.waitLl = null;
    target.waitIv = null;
  }
}
