/*
 * Binds RegisterActivity's cancel icon, etRegisterShouji input and next button, and sends clicks
 * on the icon and button to onViewClicked. The two clicked views are also stored in the binding so
 * unbind can remove their listeners after the three activity fields are nulled. unbind can run
 * only once.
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
import com.iss.citycloud.widget.EditTextWithDel;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Click targets kept apart from the activity fields for use in unbind.
   */
  private View viewRegisterCancel;
  private View viewBtnRegisterNext;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.register_cancel, "field 'registerCancel' and method 'onViewClicked'");
    target.registerCancel = Utils.castView(view, R.id.register_cancel, "field 'registerCancel'", ImageView.class);
    viewRegisterCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched already cast to EditTextWithDel; a different view class at this id makes binding
    // fail.
    target.etRegisterShouji = Utils.findRequiredViewAsType(source, R.id.et_register_shouji, "field 'etRegisterShouji'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
    viewBtnRegisterNext = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check reject a repeated unbind.
    this.target = null;

    target.registerCancel = null;
    target.etRegisterShouji = null;
    target.btnRegisterNext = null;

    // Listeners come off after the fields are cleared, through the binding's own references.
    viewRegisterCancel.setOnClickListener(null);
    viewRegisterCancel = null;
    viewBtnRegisterNext.setOnClickListener(null);
    viewBtnRegisterNext = null;
  }
}
