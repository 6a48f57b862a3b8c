/*
 * Binds a MyMessageActivity. The status layout, list view and tip text are filled as fields, and
 * the clear and back views send clicks to onViewClicked(View), which gets the clicked view. The
 * clear view is also kept as the removeAllMessage field, while back is held only by this binding.
 * unbind, callable once, clears the four fields and both listeners.
 */
package com.iss.citycloud.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View viewMyMessageClear;
  private View viewMyMessageBack;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The decor view is the root for all lookups, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.myMessageStatusLayout = Utils.findRequiredViewAsType(source, R.id.myMessage_statusLayout, "field 'myMessageStatusLayout'", MyStatusLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.myMessage_listView, "field 'listView'", ListView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myMessage_clear, "field 'removeAllMessage' and method 'onViewClicked'");
    // castView fails if the clear view is not a TextView, since the field has that type.
    target.removeAllMessage = Utils.castView(view, R.id.myMessage_clear, "field 'removeAllMessage'", TextView.class);
    viewMyMessageClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myMessage_back, "method 'onViewClicked'");
    viewMyMessageBack = view;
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
    MyMessageActivity target = this.target;
    // A second unbind throws here instead of crashing on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myMessageStatusLayout = null;
    target.listView = null;
    target.tip = null;
    target.removeAllMessage = null;

    // Removing the listeners drops each view's reference to the activity captured by its listener.
    viewMyMessageClear.setOnClickListener(null);
    viewMyMessageClear = null;
    viewMyMessageBack.setOnClickListener(null);
    viewMyMessageBack = null;
  }
}
