/*
 * Binds RegisterSuccessActivity's authcodeCancel icon and btnPrefectPersoninform button and
 * forwards clicks on both to onViewClicked. The binding keeps each clicked view so unbind can
 * detach its listener after nulling the two activity fields. A second unbind throws.
 */
package com.iss.citycloud.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  /**
   * Stored click targets, reachable in unbind even after the activity fields are cleared.
   */
  private View viewAuthcodeCancel;
  private View viewBtnPrefectPersoninform;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Searches from the decor view, so the activity's layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id stops binding with an error naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.authcode_cancel, "field 'authcodeCancel' and method 'onViewClicked'");
    target.authcodeCancel = Utils.castView(view, R.id.authcode_cancel, "field 'authcodeCancel'", ImageView.class);
    viewAuthcodeCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prefect_personinform, "field 'btnPrefectPersoninform' and method 'onViewClicked'");
    target.btnPrefectPersoninform = Utils.castView(view, R.id.btn_prefect_personinform, "field 'btnPrefectPersoninform'", Button.class);
    viewBtnPrefectPersoninform = view;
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
    RegisterSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes later unbind calls fail the check.
    this.target = null;

    target.authcodeCancel = null;
    target.btnPrefectPersoninform = null;

    viewAuthcodeCancel.setOnClickListener(null);
    viewAuthcodeCancel = null;
    viewBtnPrefectPersoninform.setOnClickListener(null);
    viewBtnPrefectPersoninform = null;
  }
}
