/*
 * Wires an AccountBindActivity's accountBind_back and accountBind_restoreBack views to the
 * activity's onClick. Neither view is stored in the activity, only in this binding. unbind
 * detaches both listeners and may be called only once.
 */
package com.iss.citycloud.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  private AccountBindActivity target;

  private View viewAccountBindBack;
  private View viewAccountBindRestoreBack;

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    View view;
    // Both clicks reach the same onClick, which gets the clicked view and must branch on its id.
    view = Utils.findRequiredView(source, R.id.accountBind_back, "method 'onClick'");
    viewAccountBindBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBind_restoreBack, "method 'onClick'");
    viewAccountBindRestoreBack = view;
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
    AccountBindActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners hold the activity, so clearing them means the views no longer
    // reference it.
    viewAccountBindBack.setOnClickListener(null);
    viewAccountBindBack = null;
    viewAccountBindRestoreBack.setOnClickListener(null);
    viewAccountBindRestoreBack = null;
  }
}
