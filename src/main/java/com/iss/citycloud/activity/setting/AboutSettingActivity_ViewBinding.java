/*
 * Binds an AboutSettingActivity. The version text view goes into myAboutVersion, and a click on
 * the back view calls the activity's no-argument onClick, so the clicked view is not passed on.
 * unbind, allowed once, clears the field and the listener.
 */
package com.iss.citycloud.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class AboutSettingActivity_ViewBinding implements Unbinder {
  private AboutSettingActivity target;

  private View viewMyAboutBack;

  @UiThread
  public AboutSettingActivity_ViewBinding(AboutSettingActivity target) {
    // Relies on the content view being set already, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutSettingActivity_ViewBinding(final AboutSettingActivity target, View source) {
    this.target = target;

    View view;
    target.myAboutVersion = Utils.findRequiredViewAsType(source, R.id.myAbout_version, "field 'myAboutVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myAbout_back, "method 'onClick'");
    viewMyAboutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutSettingActivity target = this.target;
    // Calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAboutVersion = null;

    // Removing the listener drops the view's link to the captured activity.
    viewMyAboutBack.setOnClickListener(null);
    viewMyAboutBack = null;
  }
}
