/*
 * Connects an AddressActivity to its layout. The back and save views get click listeners that call
 * onClick with the clicked view, but they are not stored in the activity. Only the region list is
 * stored in listView. unbind clears that one field and both listeners, and it throws if it is
 * called a second time.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View viewAddressBack;
  private View viewAddressSave;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // This binding is method-only, so the view is kept here for unbind and has no activity field.
    // A missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.address_back, "method 'onClick'");
    viewAddressBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_save, "method 'onClick'");
    viewAddressSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If the region list is missing or is not a ListView, IllegalStateException is thrown after
    // both listeners are already attached.
    target.listView = Utils.findRequiredViewAsType(source, R.id.region_listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Detaching the listener breaks the view's link to the activity, which the anonymous class
    // captured.
    viewAddressBack.setOnClickListener(null);
    viewAddressBack = null;
    viewAddressSave.setOnClickListener(null);
    viewAddressSave = null;
  }
}
