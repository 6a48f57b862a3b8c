/*
 * Binds an AccountSettingActivity. The back image, the password setting row and the bind row send
 * clicks to click(View). accountSettingBack, lianChengAccount and accountSettingPasswordSetting
 * are filled as fields, while the bind row gets a handler but no field. unbind clears the three
 * fields and the three listeners, and may be called only once.
 */
package com.iss.citycloud.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View viewAccountSettingBack;
  private View viewAccountSettingPasswordSetting;
  private View viewAccountSettingBindLianCheng;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // The decor view serves as the root for every lookup, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.accountSetting_back, "field 'accountSettingBack' and method 'click'");
    // castView checks that the found view is an ImageView and throws otherwise, so changing this
    // view's type in the layout breaks binding.
    target.accountSettingBack = Utils.castView(view, R.id.accountSetting_back, "field 'accountSettingBack'", ImageView.class);
    viewAccountSettingBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lianChengAccount = Utils.findRequiredViewAsType(source, R.id.accountSetting_lianChengName, "field 'lianChengAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountSetting_passwordSetting, "field 'accountSettingPasswordSetting' and method 'click'");
    // The same view object is both the activity's RelativeLayout field and the listener holder
    // kept here.
    target.accountSettingPasswordSetting = Utils.castView(view, R.id.accountSetting_passwordSetting, "field 'accountSettingPasswordSetting'", RelativeLayout.class);
    viewAccountSettingPasswordSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Clicks on the bind row reach click(View) like the others, and the handler must tell the
    // three apart by view.
    view = Utils.findRequiredView(source, R.id.accountSetting_bindLianCheng, "method 'click'");
    viewAccountSettingBindLianCheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingActivity target = this.target;
    // Unbinding twice is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountSettingBack = null;
    target.lianChengAccount = null;
    target.accountSettingPasswordSetting = null;

    viewAccountSettingBack.setOnClickListener(null);
    viewAccountSettingBack = null;
    viewAccountSettingPasswordSetting.setOnClickListener(null);
    viewAccountSettingPasswordSetting = null;
    viewAccountSettingBindLianCheng.setOnClickListener(null);
    viewAccountSettingBindLianCheng = null;
  }
}
