/*
 * Connects XiaomiMoreServiceActivity's annotated fields and click method to its views, and undoes
 * those links in unbind. The constructor finds the back button and the list view in the source
 * view, failing if either is absent. Back-button clicks go through a debouncing listener that
 * calls target.onClick.
 */
package com.iss.citycloud.activity.xiaomi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class XiaomiMoreServiceActivity_ViewBinding implements Unbinder {
  private XiaomiMoreServiceActivity target;

  private View view2131689944;

  @UiThread
  public XiaomiMoreServiceActivity_ViewBinding(XiaomiMoreServiceActivity target) {
    // When only the activity is given, the decor view of its window is the root searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaomiMoreServiceActivity_ViewBinding(final XiaomiMoreServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jingxuan_back, "field 'jingxuanBack' and method 'onClick'");
    target.jingxuanBack = Utils.castView(view, R.id.jingxuan_back, "field 'jingxuanBack'", ImageView.class);
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.jingxuanListView = Utils.findRequiredViewAsType(source, R.id.jingxuan_listView, "field 'jingxuanListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaomiMoreServiceActivity target = this.target;
    // unbind works once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jingxuanBack = null;
    target.jingxuanListView = null;

    // Detaching the listener drops the view's reference back to the activity.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
  }
}
