/*
 * Binds nine LoginActivity fields to their views and routes clicks on the cancel icon, login
 * button, register text and forgot-password text to onViewClicked. btnLoginXlwb, btnLoginWx,
 * tvOtherlogin and the two input fields get no listener here. Each clicked view is also kept in
 * the binding so unbind can detach its listener after nulling the activity fields. A second unbind
 * throws.
 */
package com.iss.citycloud.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.widget.EditTextWithDel;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The four click targets, stored apart from the activity fields so unbind can still reach them.
   */
  private View viewLoginCancel;
  private View viewBtnLogin;
  private View viewTvLoginRegister;
  private View viewTvLoginForgetpw;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_cancel, "field 'loginCancel' and method 'onViewClicked'");
    target.loginCancel = Utils.castView(view, R.id.login_cancel, "field 'loginCancel'", ImageView.class);
    viewLoginCancel = view;
    // One handler receives all four click targets; the view passed in identifies which was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etLoginShouji is cast to the custom EditTextWithDel, so the layout must use that class at
    // this id or binding fails.
    target.etLoginShouji = Utils.findRequiredViewAsType(source, R.id.et_login_shouji, "field 'etLoginShouji'", EditTextWithDel.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    viewTvLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forgetpw, "field 'tvLoginForgetpw' and method 'onViewClicked'");
    target.tvLoginForgetpw = Utils.castView(view, R.id.tv_login_forgetpw, "field 'tvLoginForgetpw'", TextView.class);
    viewTvLoginForgetpw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are looked up for the activity but given no click listener by this binding.
    target.btnLoginXlwb = Utils.findRequiredViewAsType(source, R.id.btn_login_xlwb, "field 'btnLoginXlwb'", Button.class);
    target.btnLoginWx = Utils.findRequiredViewAsType(source, R.id.btn_login_wx, "field 'btnLoginWx'", Button.class);
    target.tvOtherlogin = Utils.findRequiredViewAsType(source, R.id.tv_otherlogin, "field 'tvOtherlogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above reject repeated unbind calls.
    this.target = null;

    target.loginCancel = null;
    target.etLoginShouji = null;
    target.etLoginPassword = null;
    target.btnLogin = null;
    target.tvLoginRegister = null;
    target.tvLoginForgetpw = null;
    target.btnLoginXlwb = null;
    target.btnLoginWx = null;
    target.tvOtherlogin = null;

    // Listeners are removed through the binding's own references, since the matching activity
    // fields are already null.
    viewLoginCancel.setOnClickListener(null);
    viewLoginCancel = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvLoginRegister.setOnClickListener(null);
    viewTvLoginRegister = null;
    viewTvLoginForgetpw.setOnClickListener(null);
    viewTvLoginForgetpw = null;
  }
}
