package com.iss.citycloud.activity.xiaomi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

/**
 * Binds RecordDialog's microphoneIv to the xiaomi_speeking view in the inflated layout, failing if
 * that view is missing.
 */
public class RecordDialog_ViewBinding implements Unbinder {
  private RecordDialog target;

  @UiThread
  public RecordDialog_ViewBinding(RecordDialog target, View source) {
    this.target = target;

    target.microphoneIv = Utils.findRequiredViewAsType(source, R.id.xiaomi_speeking, "field 'microphoneIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDialog target = this.target;
    // A second unbind call throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.microphoneIv = null;
  }
}
