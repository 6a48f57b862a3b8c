/*
 * Connects a MyWalletActivity to its layout by attaching one debouncing click listener to the back
 * view, which calls the activity's no-argument onClick. No activity fields are bound. unbind
 * detaches the listener once and throws on a second call.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View viewMywalletBack;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mywallet_back, "method 'onClick'");
    viewMywalletBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the parameterless onClick to match MyWalletActivity's handler, so the clicked
        // view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // With no activity fields to null, the field is checked and cleared directly, without a local
    // copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener captured the activity, so it is removed to stop the view from referencing it.
    viewMywalletBack.setOnClickListener(null);
    viewMywalletBack = null;
  }
}
