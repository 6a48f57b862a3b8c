/*
 * Connects QianMingActivity's annotated fields and its click handler to views found under a root
 * view, and undoes that on unbind. The one-argument constructor uses the window's decor view as
 * the root. Clicks on both the back view and the save view go to the single onClick, which tells
 * them apart by view id, and each call goes through a debouncing listener. unbind may run once: it
 * clears the target, the fields and the listeners, and a second call throws.
 */
package com.iss.citycloud.activity.my;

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

public class QianMingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private QianMingActivity target;

  /**
   * Both view fields are kept only so unbind can remove their click listeners.
   */
  private View view2131689789;

  private View view2131689790;

  @UiThread
  public QianMingActivity_ViewBinding(QianMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianMingActivity_ViewBinding(final QianMingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup. If the id is missing from the layout it fails with a message that names
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.qianming_back, "field 'qianmingBack' and method 'onClick'");
    target.qianmingBack = Utils.castView(view, R.id.qianming_back, "field 'qianmingBack'", ImageView.class);
    view2131689789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianming_save, "field 'qianmingSave' and method 'onClick'");
    target.qianmingSave = Utils.castView(view, R.id.qianming_save, "field 'qianmingSave'", TextView.class);
    view2131689790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qianmingEdit = Utils.findRequiredViewAsType(source, R.id.qianming_edit, "field 'qianmingEdit'", EditText.class);
    target.qianmingLength = Utils.findRequiredViewAsType(source, R.id.qianming_length, "field 'qianmingLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianMingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qianmingBack = null;
    target.qianmingSave = null;
    target.qianmingEdit = null;
    target.qianmingLength = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131689789.setOnClickListener(null);
    view2131689789 = null;
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
  }
}
