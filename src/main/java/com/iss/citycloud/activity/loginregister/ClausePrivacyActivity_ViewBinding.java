/*
 * Binds ClausePrivacyActivity's cancel icon and forwards its clicks to onViewClicked, which takes
 * no argument here. unbind clears the field and the listener and may run only once.
 */
package com.iss.citycloud.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class ClausePrivacyActivity_ViewBinding implements Unbinder {
  private ClausePrivacyActivity target;

  /**
   * Kept so the listener can still be removed after the activity field is nulled.
   */
  private View viewClausePrivacyCancel;

  @UiThread
  public ClausePrivacyActivity_ViewBinding(ClausePrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClausePrivacyActivity_ViewBinding(final ClausePrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clause_privacy_cancel, "field 'clausePrivacyCancel' and method 'onViewClicked'");
    target.clausePrivacyCancel = Utils.castView(view, R.id.clause_privacy_cancel, "field 'clausePrivacyCancel'", ImageView.class);
    viewClausePrivacyCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, since the handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClausePrivacyActivity target = this.target;
    // A null target means bindings were already cleared; calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clausePrivacyCancel = null;

    viewClausePrivacyCancel.setOnClickListener(null);
    viewClausePrivacyCancel = null;
  }
}
