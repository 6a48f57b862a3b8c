/*
 * Connects UploadAvatarActivity's view fields and its onClick handler to views found under a root,
 * and releases them on unbind. The avatar, the spinner and both overlays are only looked up and
 * cast. The change, back and save views get debouncing listeners that all call onClick, which
 * dispatches by id. The change view is both a field and a click source, while back and save only
 * take clicks and have no field. unbind first clears the target so a repeat call throws, then
 * clears each field and removes each listener.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

public class UploadAvatarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private UploadAvatarActivity target;

  /**
   * These three view fields are kept only so unbind can remove their listeners.
   */
  private View view2131689867;

  private View view2131689873;

  private View view2131689874;

  @UiThread
  public UploadAvatarActivity_ViewBinding(UploadAvatarActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadAvatarActivity_ViewBinding(final UploadAvatarActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a wrong view type fails here, and the message names the
    // field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.upload_avatar, "field 'avatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.upload_change, "field 'uploadChange' and method 'onClick'");
    target.uploadChange = Utils.castView(view, R.id.upload_change, "field 'uploadChange'", TextView.class);
    view2131689873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uploadSpinner = Utils.findRequiredViewAsType(source, R.id.upload_spinner, "field 'uploadSpinner'", ImageView.class);
    target.uploadProgressDialog = Utils.findRequiredViewAsType(source, R.id.upload_progressDialog, "field 'uploadProgressDialog'", FrameLayout.class);
    target.uploadDone = Utils.findRequiredViewAsType(source, R.id.upload_done, "field 'uploadDone'", FrameLayout.class);
    // Binds only the method: the view is found and given a listener but is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.upload_back, "method 'onClick'");
    view2131689867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_save, "method 'onClick'");
    view2131689874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAvatarActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.uploadChange = null;
    target.uploadSpinner = null;
    target.uploadProgressDialog = null;
    target.uploadDone = null;

    // Removing the listeners stops clicks from reaching the released activity.
    view2131689873.setOnClickListener(null);
    view2131689873 = null;
    view2131689867.setOnClickListener(null);
    view2131689867 = null;
    view2131689874.setOnClickListener(null);
    view2131689874 = null;
  }
}
