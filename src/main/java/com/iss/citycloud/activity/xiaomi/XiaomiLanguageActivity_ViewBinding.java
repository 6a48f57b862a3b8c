/*
 * Binds XiaomiLanguageActivity for ButterKnife. The list goes into the activity's listView field,
 * and clicks on the back view reach the activity's click(View) through a debouncing listener.
 * unbind() reverses both and may run only once.
 */
package com.iss.citycloud.activity.xiaomi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class XiaomiLanguageActivity_ViewBinding implements Unbinder {
  private XiaomiLanguageActivity target;

  private View viewXiaomiLanguageBack;

  @UiThread
  public XiaomiLanguageActivity_ViewBinding(XiaomiLanguageActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaomiLanguageActivity_ViewBinding(final XiaomiLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.xiaomi_language_list, "field 'listView'", ListView.class);
    // The back view has no activity field; the binding keeps it only to detach the listener in
    // unbind().
    view = Utils.findRequiredView(source, R.id.xiaomi_language_back, "method 'click'");
    viewXiaomiLanguageBack = view;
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
    XiaomiLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    viewXiaomiLanguageBack.setOnClickListener(null);
    viewXiaomiLanguageBack = null;
  }
}
