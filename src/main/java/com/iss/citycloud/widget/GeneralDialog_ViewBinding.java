/*
 * ButterKnife binding for GeneralDialog. It looks up the four TextViews by id in the given root
 * view, assigns them to the dialog's fields, and wires both buttons to the dialog's click method
 * through debouncing listeners. unbind reverses this by clearing the fields and the listeners, and
 * it can only be called once.
 */
package com.iss.citycloud.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class GeneralDialog_ViewBinding implements Unbinder {
  private GeneralDialog target;

  private View view2131690266;

  private View view2131690265;

  /**
   * Binds against the window's decor view, so it must run after the dialog's content view is set.
   */
  @UiThread
  public GeneralDialog_ViewBinding(GeneralDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralDialog_ViewBinding(final GeneralDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // string goes into that error message.
    target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
    target.tv_dialog_content = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tv_dialog_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "field 'tv_dialog_confirm' and method 'click'");
    target.tv_dialog_confirm = Utils.castView(view, R.id.tv_dialog_confirm, "field 'tv_dialog_confirm'", TextView.class);
    // The confirm view is kept so unbind can remove its click listener.
    view2131690266 = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous one is still pending,
    // so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'tv_dialog_cancel' and method 'click'");
    target.tv_dialog_cancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'tv_dialog_cancel'", TextView.class);
    // The cancel view is kept for the same reason as the confirm view.
    view2131690265 = view;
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
    GeneralDialog target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_title = null;
    target.tv_dialog_content = null;
    target.tv_dialog_confirm = null;
    target.tv_dialog_cancel = null;

    view2131690266.setOnClickListener(null);
    view2131690266 = null;
    view2131690265.setOnClickListener(null);
    view2131690265 = null;
  }
}
