/*
 * Routes clicks from three views of an AccountSecurityActivity (back, password and account
 * entries) to its onViewClicked, which receives the clicked view. No fields of the activity are
 * filled. The three views are held only here so that unbind can remove their listeners.
 */
package com.iss.citycloud.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View viewAccoutSecurityBack;
  private View viewAccoutSecurityPsw;
  private View viewAccoutSecurityAccount;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the required lookup throw, with the method description passed here in
    // the message.
    view = Utils.findRequiredView(source, R.id.accoutSecurity_back, "method 'onViewClicked'");
    viewAccoutSecurityBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accoutSecurity_psw, "method 'onViewClicked'");
    viewAccoutSecurityPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accoutSecurity_account, "method 'onViewClicked'");
    viewAccoutSecurityAccount = view;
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
    AccountSecurityActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity.
    viewAccoutSecurityBack.setOnClickListener(null);
    viewAccoutSecurityBack = null;
    viewAccoutSecurityPsw.setOnClickListener(null);
    viewAccoutSecurityPsw = null;
    viewAccoutSecurityAccount.setOnClickListener(null);
    viewAccoutSecurityAccount = null;
  }
}
