/*
 * Connects ServiceNavigationActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view in the given root, stores it in the activity's fields, and routes clicks on
 * into_service and auth_back to the activity's onClick. unbind undoes all of that and may be
 * called only once, after which this binder holds nothing.
 */
package com.iss.citycloud.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

public class ServiceNavigationActivity_ViewBinding implements Unbinder {
  private ServiceNavigationActivity target;

  /**
   * Kept so unbind can detach the listener from into_service.
   */
  private View view2131689852;

  /**
   * Kept for the same reason for auth_back.
   */
  private View view2131689650;

  @UiThread
  public ServiceNavigationActivity_ViewBinding(ServiceNavigationActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceNavigationActivity_ViewBinding(final ServiceNavigationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong class, so a layout
    // change fails at bind time rather than later.
    target.serviceNavagationIcon = Utils.findRequiredViewAsType(source, R.id.service_navagation_icon, "field 'serviceNavagationIcon'", SimpleDraweeView.class);
    target.serviceNavagationName = Utils.findRequiredViewAsType(source, R.id.service_navagation_name, "field 'serviceNavagationName'", TextView.class);
    target.serviceNavagationDes = Utils.findRequiredViewAsType(source, R.id.service_navagation_des, "field 'serviceNavagationDes'", TextView.class);
    target.serviceNavagationKfz = Utils.findRequiredViewAsType(source, R.id.service_navagation_kfz, "field 'serviceNavagationKfz'", TextView.class);
    target.tvServiceNavagationTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_navagation_title, "field 'tvServiceNavagationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.into_service, "field 'intoService' and method 'onClick'");
    target.intoService = Utils.castView(view, R.id.into_service, "field 'intoService'", SimpleDraweeView.class);
    view2131689852 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_back, "method 'onClick'");
    view2131689650 = view;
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
    ServiceNavigationActivity target = this.target;
    // A second call fails fast; a null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceNavagationIcon = null;
    target.serviceNavagationName = null;
    target.serviceNavagationDes = null;
    target.serviceNavagationKfz = null;
    target.tvServiceNavagationTitle = null;
    target.intoService = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so it can be
    // collected.
    view2131689852.setOnClickListener(null);
    view2131689852 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
  }
}
