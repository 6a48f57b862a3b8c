/*
 * Binds a ChangePasswordActivity's form: an account label, three password EditTexts for old, new
 * and confirm, a delete image and an isVisible image for each of them, a back image and a submit
 * view. Eight views send clicks to onClick(View), which receives the clicked view and must branch
 * on its id. Seven of those views are also activity fields, while submit is held only here. unbind
 * clears all eleven fields and the eight listeners, and may run once.
 */
package com.iss.citycloud.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Each of these eight holds a view with a listener, so that unbind can detach it.
   */
  private View viewChangePswBack;
  private View viewChangePasswordDeleteOld;
  private View viewChangePasswordDeleteNew;
  private View viewChangePasswordDeleteEnsure;
  private View viewChangePasswordIsVisibleOld;
  private View viewChangePasswordIsVisibleNew;
  private View viewChangePasswordIsVisibleEnsure;
  private View viewChangePswSubmit;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches from the decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The account label is bound as a field with no listener.
    target.passwordSettingAccount = Utils.findRequiredViewAsType(source, R.id.passwordSetting_account, "field 'passwordSettingAccount'", TextView.class);
    // The back image is both the changePswBack field and a click source. The description text
    // names both, so a missing view's error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.changePsw_back, "field 'changePswBack' and method 'onClick'");
    target.changePswBack = Utils.castView(view, R.id.changePsw_back, "field 'changePswBack'", ImageView.class);
    viewChangePswBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three delete images follow one pattern: find the view, cast it to ImageView for the
    // field, keep it for unbind, and hook up the shared handler.
    view = Utils.findRequiredView(source, R.id.changePassword_delete_old, "field 'changePasswordDeleteOld' and method 'onClick'");
    target.changePasswordDeleteOld = Utils.castView(view, R.id.changePassword_delete_old, "field 'changePasswordDeleteOld'", ImageView.class);
    viewChangePasswordDeleteOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword_delete_new, "field 'changePasswordDeleteNew' and method 'onClick'");
    target.changePasswordDeleteNew = Utils.castView(view, R.id.changePassword_delete_new, "field 'changePasswordDeleteNew'", ImageView.class);
    viewChangePasswordDeleteNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword_delete_ensure, "field 'changePasswordDeleteEnsure' and method 'onClick'");
    target.changePasswordDeleteEnsure = Utils.castView(view, R.id.changePassword_delete_ensure, "field 'changePasswordDeleteEnsure'", ImageView.class);
    viewChangePasswordDeleteEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three isVisible images use the same pattern, each with its own field and listener.
    view = Utils.findRequiredView(source, R.id.changePassword_isVisible_old, "field 'changePasswordIsVisibleOld' and method 'onClick'");
    target.changePasswordIsVisibleOld = Utils.castView(view, R.id.changePassword_isVisible_old, "field 'changePasswordIsVisibleOld'", ImageView.class);
    viewChangePasswordIsVisibleOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword_isVisible_new, "field 'changePasswordIsVisibleNew' and method 'onClick'");
    target.changePasswordIsVisibleNew = Utils.castView(view, R.id.changePassword_isVisible_new, "field 'changePasswordIsVisibleNew'", ImageView.class);
    viewChangePasswordIsVisibleNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword_isVisible_ensure, "field 'changePasswordIsVisibleEnsure' and method 'onClick'");
    target.changePasswordIsVisibleEnsure = Utils.castView(view, R.id.changePassword_isVisible_ensure, "field 'changePasswordIsVisibleEnsure'", ImageView.class);
    viewChangePasswordIsVisibleEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three EditTexts are fields only and get no listener here.
    target.cpOldPsw = Utils.findRequiredViewAsType(source, R.id.cp_oldPsw, "field 'cpOldPsw'", EditText.class);
    target.cpNewPsw = Utils.findRequiredViewAsType(source, R.id.cp_newPsw, "field 'cpNewPsw'", EditText.class);
    target.cpEnsurPsw = Utils.findRequiredViewAsType(source, R.id.cp_ensurPsw, "field 'cpEnsurPsw'", EditText.class);
    // Submit has no activity field, so this binding's field is the only place its listener can be
    // removed from.
    view = Utils.findRequiredView(source, R.id.changePsw_submit, "method 'onClick'");
    viewChangePswSubmit = view;
    // Like every listener here, this one captures the activity through the final target parameter.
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
    ChangePasswordActivity target = this.target;
    // A null target means the bindings were already cleared. Failing here avoids a
    // NullPointerException on the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven activity fields are nulled, so the activity no longer points at views after
    // unbind.
    target.passwordSettingAccount = null;
    target.changePswBack = null;
    target.changePasswordDeleteOld = null;
    target.changePasswordDeleteNew = null;
    target.changePasswordDeleteEnsure = null;
    target.changePasswordIsVisibleOld = null;
    target.changePasswordIsVisibleNew = null;
    target.changePasswordIsVisibleEnsure = null;
    target.cpOldPsw = null;
    target.cpNewPsw = null;
    target.cpEnsurPsw = null;

    // Listeners are removed view by view. Skipping one would leave that view holding a listener
    // that holds the activity.
    viewChangePswBack.setOnClickListener(null);
    viewChangePswBack = null;
    viewChangePasswordDeleteOld.setOnClickListener(null);
    viewChangePasswordDeleteOld = null;
    viewChangePasswordDeleteNew.setOnClickListener(null);
    viewChangePasswordDeleteNew = null;
    viewChangePasswordDeleteEnsure.setOnClickListener(null);
    viewChangePasswordDeleteEnsure = null;
    viewChangePasswordIsVisibleOld.setOnClickListener(null);
    viewChangePasswordIsVisibleOld = null;
    viewChangePasswordIsVisibleNew.setOnClickListener(null);
    viewChangePasswordIsVisibleNew = null;
    viewChangePasswordIsVisibleEnsure.setOnClickListener(null);
    viewChangePasswordIsVisibleEnsure = null;
    viewChangePswSubmit.setOnClickListener(null);
    viewChangePswSubmit = null;
  }
}
