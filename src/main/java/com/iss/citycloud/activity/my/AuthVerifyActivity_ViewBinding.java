/*
 * Connects an AuthVerifyActivity to its layout. The constructor finds six required views in the
 * source and assigns them to the activity's fields. Clicks on the cancel image, the get-code text
 * and the next button go to the activity's onViewClicked through debouncing listeners. unbind
 * nulls all six fields, detaches those three listeners, and succeeds only once.
 */
package com.iss.citycloud.activity.my;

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

public class AuthVerifyActivity_ViewBinding implements Unbinder {
  private AuthVerifyActivity target;

  private View authcodeCancelView;

  private View tvAuthcodeGetcodeView;

  private View btnAuthcodeNextView;

  @UiThread
  public AuthVerifyActivity_ViewBinding(AuthVerifyActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthVerifyActivity_ViewBinding(final AuthVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing or wrongly typed view
    // produces a readable exception.
    view = Utils.findRequiredView(source, R.id.authcode_cancel, "field 'authcodeCancel' and method 'onViewClicked'");
    target.authcodeCancel = Utils.castView(view, R.id.authcode_cancel, "field 'authcodeCancel'", ImageView.class);
    authcodeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthcodePhonenum = Utils.findRequiredViewAsType(source, R.id.tv_authcode_phonenum, "field 'tvAuthcodePhonenum'", TextView.class);
    target.etGetauthcodeCode = Utils.findRequiredViewAsType(source, R.id.et_getauthcode_code, "field 'etGetauthcodeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_authcode_getcode, "field 'tvAuthcodeGetcode' and method 'onViewClicked'");
    target.tvAuthcodeGetcode = Utils.castView(view, R.id.tv_authcode_getcode, "field 'tvAuthcodeGetcode'", TextView.class);
    // The raw view is kept so unbind can clear its listener.
    tvAuthcodeGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authcode_next, "field 'btnAuthcodeNext' and method 'onViewClicked'");
    target.btnAuthcodeNext = Utils.castView(view, R.id.btn_authcode_next, "field 'btnAuthcodeNext'", Button.class);
    btnAuthcodeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint has no click handler, so it is only looked up and cast.
    target.tvAuthcodeHint = Utils.findRequiredViewAsType(source, R.id.tv_authcode_hint, "field 'tvAuthcodeHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthVerifyActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authcodeCancel = null;
    target.tvAuthcodePhonenum = null;
    target.etGetauthcodeCode = null;
    target.tvAuthcodeGetcode = null;
    target.btnAuthcodeNext = null;
    target.tvAuthcodeHint = null;

    // Clearing the listeners drops the anonymous listeners that hold the activity through the
    // captured target.
    authcodeCancelView.setOnClickListener(null);
    authcodeCancelView = null;
    tvAuthcodeGetcodeView.setOnClickListener(null);
    tvAuthcodeGetcodeView = null;
    btnAuthcodeNextView.setOnClickListener(null);
    btnAuthcodeNextView = null;
  }
}
