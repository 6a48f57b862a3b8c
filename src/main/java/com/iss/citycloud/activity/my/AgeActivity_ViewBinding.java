/*
 * Connects an AgeActivity to its layout. It binds four views into activity fields: the save text,
 * the age label, the age edit field and a LinearLayout. Three views send clicks to onClick with
 * the clicked view: back, save and the LinearLayout. Only save and the LinearLayout are also
 * fields; back is not. unbind nulls the four fields and detaches the three listeners, and a second
 * call throws.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class AgeActivity_ViewBinding implements Unbinder {
  private AgeActivity target;

  private View viewAgeBack;
  private View viewAgeSave;
  private View viewLl;

  @UiThread
  public AgeActivity_ViewBinding(AgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgeActivity_ViewBinding(final AgeActivity target, View source) {
    this.target = target;

    View view;
    // Back is bound only to the click handler, so unbind reaches it through viewAgeBack alone.
    view = Utils.findRequiredView(source, R.id.age_back, "method 'onClick'");
    viewAgeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save is both a field and a click source. It is found once, then cast, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.age_save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.age_save, "field 'save'", TextView.class);
    viewAgeSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.age_edit = Utils.findRequiredViewAsType(source, R.id.age_edit, "field 'age_edit'", EditText.class);
    // The LinearLayout is clickable as a whole. Its clicks share onClick with back and save, so
    // the handler must distinguish them by the view.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onClick'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    viewLl = view;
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
    AgeActivity target = this.target;
    // This guard makes unbind single-use; after the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.tvAge = null;
    target.age_edit = null;
    target.ll = null;

    // Every listener captured target, so each one is removed before its view reference is dropped.
    viewAgeBack.setOnClickListener(null);
    viewAgeBack = null;
    viewAgeSave.setOnClickListener(null);
    viewAgeSave = null;
    viewLl.setOnClickListener(null);
    viewLl = null;
  }
}
