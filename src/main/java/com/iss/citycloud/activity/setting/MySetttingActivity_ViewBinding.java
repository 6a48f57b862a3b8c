/*
 * Binds a MySetttingActivity's settings screen: a version text view, a back image and six more
 * views (account setting, message, about, password setting, protect, logout). All seven clickable
 * views call click(View), which receives the view and must branch on its id. Besides versionTv,
 * only back, account setting and message are activity fields; the other four are referenced only
 * by this binding. unbind clears the four fields and seven listeners, and may run once.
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

public class MySetttingActivity_ViewBinding implements Unbinder {
  private MySetttingActivity target;

  /**
   * Seven view fields, one per click source, kept so that unbind can remove every listener.
   */
  private View viewMySettingBack;
  private View viewMySettingAccountSetting;
  private View viewMysettingMessage;
  private View viewMySettingAbout;
  private View viewMySettingPswSetting;
  private View viewMySettingProtect;
  private View viewMySettingLogout;

  @UiThread
  public MySetttingActivity_ViewBinding(MySetttingActivity target) {
    // Looks up views from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySetttingActivity_ViewBinding(final MySetttingActivity target, View source) {
    this.target = target;

    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'versionTv'", TextView.class);
    // The description strings name the field and the method, so a missing view's exception says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.mySetting_back, "field 'mySettingBack' and method 'click'");
    target.mySettingBack = Utils.castView(view, R.id.mySetting_back, "field 'mySettingBack'", ImageView.class);
    viewMySettingBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mySetting_accountSetting, "field 'mySettingAccountSetting' and method 'click'");
    // castView throws if this view is not a RelativeLayout, matching the field's declared type.
    target.mySettingAccountSetting = Utils.castView(view, R.id.mySetting_accountSetting, "field 'mySettingAccountSetting'", RelativeLayout.class);
    viewMySettingAccountSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mysetting_message, "field 'mysettingMessage' and method 'click'");
    target.mysettingMessage = Utils.castView(view, R.id.mysetting_message, "field 'mysettingMessage'", RelativeLayout.class);
    viewMysettingMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, about, password setting, protect and logout get only a listener; none of them
    // is stored in the activity.
    view = Utils.findRequiredView(source, R.id.mySetting_about, "method 'click'");
    viewMySettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mySetting_pswSetting, "method 'click'");
    viewMySettingPswSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mySetting_protect, "method 'click'");
    viewMySettingProtect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mySetting_logout, "method 'click'");
    viewMySettingLogout = view;
    // Logout also goes through click(View). The debouncing listener drops rapid repeat taps, so
    // one burst of taps does not start the action several times.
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
    MySetttingActivity target = this.target;
    // Unbinding twice throws instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields this binding set are cleared.
    target.versionTv = null;
    target.mySettingBack = null;
    target.mySettingAccountSetting = null;
    target.mysettingMessage = null;

    // Each listener captures the activity, so each is removed before its view reference is
    // dropped.
    viewMySettingBack.setOnClickListener(null);
    viewMySettingBack = null;
    viewMySettingAccountSetting.setOnClickListener(null);
    viewMySettingAccountSetting = null;
    viewMysettingMessage.setOnClickListener(null);
    viewMysettingMessage = null;
    viewMySettingAbout.setOnClickListener(null);
    viewMySettingAbout = null;
    viewMySettingPswSetting.setOnClickListener(null);
    viewMySettingPswSetting = null;
    viewMySettingProtect.setOnClickListener(null);
    viewMySettingProtect = null;
    viewMySettingLogout.setOnClickListener(null);
    viewMySettingLogout = null;
  }
}
