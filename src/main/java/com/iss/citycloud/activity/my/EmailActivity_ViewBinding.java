/*
 * Connects an EmailActivity to its layout. It stores the email edit field, a length text and the
 * save text in the activity. Clicks on back and save go to onClick with the clicked view. unbind
 * nulls the three fields and detaches both listeners, and a second call throws.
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

public class EmailActivity_ViewBinding implements Unbinder {
  private EmailActivity target;

  private View viewEmailBack;
  private View viewEmailSave;

  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.email_back, "method 'onClick'");
    viewEmailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field and the length text carry no listener, so the combined lookup and cast
    // suffices. Either throws IllegalStateException if the view is absent or of the wrong type.
    target.editEmailEt = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'editEmailEt'", EditText.class);
    target.emailLength = Utils.findRequiredViewAsType(source, R.id.email_length, "field 'emailLength'", TextView.class);
    // Save is looked up once and then cast. The same view becomes both the saveTv field and the
    // listener holder kept in viewEmailSave.
    view = Utils.findRequiredView(source, R.id.email_save, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.email_save, "field 'saveTv'", TextView.class);
    viewEmailSave = view;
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
    EmailActivity target = this.target;
    // After the first unbind, target stays null, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmailEt = null;
    target.emailLength = null;
    target.saveTv = null;

    // Back was never an activity field, so clearing its listener here is its only cleanup.
    viewEmailBack.setOnClickListener(null);
    viewEmailBack = null;
    viewEmailSave.setOnClickListener(null);
    viewEmailSave = null;
  }
}
