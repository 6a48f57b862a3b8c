/*
 * Binds MyBanShiActivity's back button and list view to the activity's fields and sends
 * back-button clicks to its click method. unbind clears those fields and the click listener and
 * can run only once, because the target is set to null on the first call.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class MyBanShiActivity_ViewBinding implements Unbinder {
  private MyBanShiActivity target;

  private View view2131689659;

  @UiThread
  public MyBanShiActivity_ViewBinding(MyBanShiActivity target) {
    // With no source view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBanShiActivity_ViewBinding(final MyBanShiActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so the error says what the layout is
    // missing if the view is not found.
    view = Utils.findRequiredView(source, R.id.mybanshi_back, "field 'mybanshiBack' and method 'click'");
    target.mybanshiBack = Utils.castView(view, R.id.mybanshi_back, "field 'mybanshiBack'", ImageView.class);
    view2131689659 = view;
    // A debouncing listener is used so that fast repeated taps do not each trigger target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.myBanshi_listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBanShiActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybanshiBack = null;
    target.listView = null;

    // The stored back view lets its click listener be detached after the activity fields are
    // cleared.
    view2131689659.setOnClickListener(null);
    view2131689659 = null;
  }
}
