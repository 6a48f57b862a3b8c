/*
 * Wires the fragment's annotated view fields to views found under a given root, and connects the
 * search area's click to onViewClicked; unbind reverses all of it. The constructor must run on the
 * UI thread after the layout exists, and unbind may be called only once.
 */
package com.iss.citycloud.fragment.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  private View viewRlLifeSearch;

  @UiThread
  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, so a layout missing any of these views
    // fails at bind time.
    target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
    target.llLeftMenu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'llLeftMenu'", LinearLayout.class);
    target.rlLeftBg = Utils.findRequiredViewAsType(source, R.id.rl_left_bg, "field 'rlLeftBg'", RelativeLayout.class);
    target.lvLife = Utils.findRequiredViewAsType(source, R.id.lv_life_normal, "field 'lvLife'", ListView.class);
    target.gvLife = Utils.findRequiredViewAsType(source, R.id.gv_life_special, "field 'gvLife'", GridView.class);
    view = Utils.findRequiredView(source, R.id.rl_life_search, "field 'rlLifeSearch' and method 'onViewClicked'");
    target.rlLifeSearch = Utils.castView(view, R.id.rl_life_search, "field 'rlLifeSearch'", RelativeLayout.class);
    // The raw view is kept so that unbind can detach its listener later.
    viewRlLifeSearch = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the search
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_life_empty = Utils.findRequiredViewAsType(source, R.id.tv_life_empty, "field 'tv_life_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewIndicator = null;
    target.llLeftMenu = null;
    target.rlLeftBg = null;
    target.lvLife = null;
    target.gvLife = null;
    target.rlLifeSearch = null;
    target.tv_life_empty = null;

    viewRlLifeSearch.setOnClickListener(null);
    viewRlLifeSearch = null;
  }
}
