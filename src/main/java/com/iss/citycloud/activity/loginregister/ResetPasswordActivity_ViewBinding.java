/*
 * Connects a ResetPasswordActivity to its layout. The constructor finds the cancel image, the two
 * password fields and the next button, and stores them in the activity's fields. Clicks on the
 * cancel image and on the next button both go to onViewClicked, which receives the clicked view.
 * unbind undoes all of this once: it clears those fields and detaches both click listeners.
 */
package com.iss.citycloud.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it, so null means the bindings are already cleared.
   */
  private ResetPasswordActivity target;

  private View viewResetpwdCancel;
  private View viewBtnResetpwdNext;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The lookup root is the window's decor view, so the activity's layout must be set before this
    // runs. Otherwise each required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found, and the message names
    // this field and method. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.resetpwd_cancel, "field 'resetpwdCancel' and method 'onViewClicked'");
    target.resetpwdCancel = Utils.castView(view, R.id.resetpwd_cancel, "field 'resetpwdCancel'", ImageView.class);
    viewResetpwdCancel = view;
    // The debouncing listener ignores further clicks until its re-enable step runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etResetpwdPwd = Utils.findRequiredViewAsType(source, R.id.et_resetpwd_pwd, "field 'etResetpwdPwd'", EditText.class);
    target.etResetpwdAffirmpwd = Utils.findRequiredViewAsType(source, R.id.et_resetpwd_affirmpwd, "field 'etResetpwdAffirmpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_resetpwd_next, "field 'btnResetpwdNext' and method 'onViewClicked'");
    target.btnResetpwdNext = Utils.castView(view, R.id.btn_resetpwd_next, "field 'btnResetpwdNext'", Button.class);
    viewBtnResetpwdNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // The field is copied to a local before it is nulled, so the binding already reads as cleared
    // while the activity's fields are wiped. A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetpwdCancel = null;
    target.etResetpwdPwd = null;
    target.etResetpwdAffirmpwd = null;
    target.btnResetpwdNext = null;

    // Each anonymous listener captures the final target, so it is detached here to keep the view
    // from holding the activity after unbind.
    viewResetpwdCancel.setOnClickListener(null);
    viewResetpwdCancel = null;
    viewBtnResetpwdNext.setOnClickListener(null);
    viewBtnResetpwdNext = null;
  }
}
