/*
 * Binds SelectCityActivity's back button and city list from the given root view and routes
 * back-button clicks to onViewClicked. The binding keeps the clickable view so unbind can detach
 * its listener. unbind clears the activity fields and may run only once.
 */
package com.iss.citycloud.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * Held apart from the activity field so the listener can still be removed after that field is
   * nulled.
   */
  private View viewCityBack;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.city_back, "field 'city_back' and method 'onViewClicked'");
    target.city_back = Utils.castView(view, R.id.city_back, "field 'city_back'", ImageView.class);
    viewCityBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityListView = Utils.findRequiredViewAsType(source, R.id.city_listView, "field 'cityListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_back = null;
    target.cityListView = null;

    viewCityBack.setOnClickListener(null);
    viewCityBack = null;
  }
}
