/*
 * Connects a RetrievePasswordActivity to its layout. The constructor finds the cancel image, the
 * phone-number input and the next button in the source view and stores them in the activity's
 * fields. Clicks on the cancel image and the next button go to the activity's onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the fields and the listeners, and
 * it can succeed only once per binding.
 */
package com.iss.citycloud.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.widget.EditTextWithDel;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View retrieveCancelView;

  private View btnRetrieveNextView;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The window's decor view is the search root, so each bound id must already be in the
    // activity's content view. Required-view lookups throw if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.retrieve_cancel, "field 'retrieveCancel' and method 'onViewClicked'");
    target.retrieveCancel = Utils.castView(view, R.id.retrieve_cancel, "field 'retrieveCancel'", ImageView.class);
    // The raw view is kept separately so unbind can still detach its listener after the activity
    // field has been nulled.
    retrieveCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRetrieveShouji = Utils.findRequiredViewAsType(source, R.id.et_retrieve_shouji, "field 'etRetrieveShouji'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.btn_retrieve_next, "field 'btnRetrieveNext' and method 'onViewClicked'");
    target.btnRetrieveNext = Utils.castView(view, R.id.btn_retrieve_next, "field 'btnRetrieveNext'", Button.class);
    btnRetrieveNextView = view;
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
    RetrievePasswordActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrieveCancel = null;
    target.etRetrieveShouji = null;
    target.btnRetrieveNext = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    retrieveCancelView.setOnClickListener(null);
    retrieveCancelView = null;
    btnRetrieveNextView.setOnClickListener(null);
    btnRetrieveNextView = null;
  }
}
