/*
 * Connects a NickNameActivity to its layout. Clicks on back and save both go to onViewClicked with
 * the clicked view. The save text and the nickname edit field are stored in the activity, but back
 * is not. unbind clears the two fields and both listeners, and it is single-use.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View viewNickNameBack;
  private View viewNicknameSave;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // Back is bound to the method only, so viewNickNameBack is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.nickName_back, "method 'onViewClicked'");
    viewNickNameBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field is stored but not clickable. It throws IllegalStateException if it is missing
    // or is not an EditText.
    target.editNameEt = Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'editNameEt'", EditText.class);
    // Save needs both a field and a listener, so the view found here is cast once and also kept in
    // viewNicknameSave.
    view = Utils.findRequiredView(source, R.id.nickname_save, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.nickname_save, "field 'saveTv'", TextView.class);
    viewNicknameSave = view;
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
    NickNameActivity target = this.target;
    // The local copy lets the fields below be cleared after the binding marks itself cleared. A
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNameEt = null;
    target.saveTv = null;

    // Each listener captured the activity, so detaching it stops the views from keeping the
    // activity reachable.
    viewNickNameBack.setOnClickListener(null);
    viewNickNameBack = null;
    viewNicknameSave.setOnClickListener(null);
    viewNicknameSave = null;
  }
}
