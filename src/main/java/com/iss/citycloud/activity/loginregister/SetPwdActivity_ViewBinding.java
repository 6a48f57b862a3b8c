/*
 * Connects a SetPwdActivity to its layout. Six views are looked up. Four of them are clickable:
 * the cancel image, the next button, the privacy text and the consent image. All four go to the
 * single onViewClicked handler, which must tell them apart by the view it receives. The two
 * password fields are stored only as fields. unbind must be called at most once. It nulls all six
 * activity fields and detaches all four listeners.
 */
package com.iss.citycloud.activity.loginregister;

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

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which also uses it to detect a repeated call.
   */
  private SetPwdActivity target;

  private View viewSetpwdCancel;
  private View viewBtnSetpwdNext;
  private View viewTvClausePrivacy;
  private View viewIvRegisterConsent;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // This form suits a fully inflated activity. Any other root can be passed to the two-argument
    // constructor, and the ids below must all exist under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the same view is also kept in
    // viewSetpwdCancel for unbind. If the id is missing or the type is wrong,
    // IllegalStateException is thrown.
    view = Utils.findRequiredView(source, R.id.setpwd_cancel, "field 'setpwdCancel' and method 'onViewClicked'");
    target.setpwdCancel = Utils.castView(view, R.id.setpwd_cancel, "field 'setpwdCancel'", ImageView.class);
    viewSetpwdCancel = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so
    // onViewClicked runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSetpwdPwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd_pwd, "field 'etSetpwdPwd'", EditText.class);
    target.etSetpwdAffirmpwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd_affirmpwd, "field 'etSetpwdAffirmpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_setpwd_next, "field 'btnSetpwdNext' and method 'onViewClicked'");
    target.btnSetpwdNext = Utils.castView(view, R.id.btn_setpwd_next, "field 'btnSetpwdNext'", Button.class);
    viewBtnSetpwdNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy text is both a field and a click source. If this lookup throws, the cancel and
    // next views bound above keep their fields and listeners.
    view = Utils.findRequiredView(source, R.id.tv_clause_privacy, "field 'tvClausePrivacy' and method 'onViewClicked'");
    target.tvClausePrivacy = Utils.castView(view, R.id.tv_clause_privacy, "field 'tvClausePrivacy'", TextView.class);
    viewTvClausePrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The consent image is the last required view. A layout lacking it fails the whole constructor
    // after the first three listeners have already been attached.
    view = Utils.findRequiredView(source, R.id.iv_register_consent, "field 'ivRegisterConsent' and method 'onViewClicked'");
    target.ivRegisterConsent = Utils.castView(view, R.id.iv_register_consent, "field 'ivRegisterConsent'", ImageView.class);
    viewIvRegisterConsent = view;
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
    SetPwdActivity target = this.target;
    // For example, calling unbind twice clears everything on the first call and throws "Bindings
    // already cleared." on the second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setpwdCancel = null;
    target.etSetpwdPwd = null;
    target.etSetpwdAffirmpwd = null;
    target.btnSetpwdNext = null;
    target.tvClausePrivacy = null;
    target.ivRegisterConsent = null;

    // The listeners are detached after the activity fields are nulled. Each listener captured the
    // activity, so leaving them attached would keep it reachable from these views.
    viewSetpwdCancel.setOnClickListener(null);
    viewSetpwdCancel = null;
    viewBtnSetpwdNext.setOnClickListener(null);
    viewBtnSetpwdNext = null;
    viewTvClausePrivacy.setOnClickListener(null);
    viewTvClausePrivacy = null;
    viewIvRegisterConsent.setOnClickListener(null);
    viewIvRegisterConsent = null;
  }
}
