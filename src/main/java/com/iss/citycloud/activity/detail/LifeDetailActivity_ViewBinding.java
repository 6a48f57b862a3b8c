/*
 * Connects LifeDetailActivity to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the activity's fields. It also routes six clickable views to
 * the activity's clicked method through DebouncingOnClickListener. Each clickable view is kept in
 * a view2131689… field so unbind can detach its listener later. unbind clears the activity's view
 * fields and those listeners, and it may run only once.
 */
package com.iss.citycloud.activity.detail;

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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.iss.citycloud.R;

public class LifeDetailActivity_ViewBinding implements Unbinder {
  private LifeDetailActivity target;

  private View view2131689639;

  private View view2131689640;

  private View view2131689642;

  private View view2131689635;

  private View view2131689636;

  private View view2131689997;

  @UiThread
  public LifeDetailActivity_ViewBinding(LifeDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; in the
    // activity, setContentView runs before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeDetailActivity_ViewBinding(final LifeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the text
    // argument names the field in that error.
    target.tv_category_title = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tv_category_title'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_affair_menuR, "field 'tv_affair_menuR' and method 'clicked'");
    target.tv_affair_menuR = Utils.castView(view, R.id.tv_affair_menuR, "field 'tv_affair_menuR'", TextView.class);
    view2131689636 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // toggles the menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affair_menuL, "field 'tv_affair_menuL' and method 'clicked'");
    target.tv_affair_menuL = Utils.castView(view, R.id.tv_affair_menuL, "field 'tv_affair_menuL'", TextView.class);
    view2131689635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_affairDet_empty, "field 'rl_affairDet_empty' and method 'clicked'");
    target.rl_affairDet_empty = Utils.castView(view, R.id.rl_affairDet_empty, "field 'rl_affairDet_empty'", RelativeLayout.class);
    view2131689639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_affairDet_overlay, "field 'll_affairDet_overlay' and method 'clicked'");
    target.ll_affairDet_overlay = Utils.castView(view, R.id.ll_affairDet_overlay, "field 'll_affairDet_overlay'", LinearLayout.class);
    view2131689640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_affairDet_overlay_left, "field 'll_affairDet_overlay_left' and method 'clicked'");
    target.ll_affairDet_overlay_left = Utils.castView(view, R.id.ll_affairDet_overlay_left, "field 'll_affairDet_overlay_left'", RelativeLayout.class);
    view2131689642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.gv_detail_right = Utils.findRequiredViewAsType(source, R.id.gv_detail_right, "field 'gv_detail_right'", GridView.class);
    target.gv_left_detail = Utils.findRequiredViewAsType(source, R.id.gv_left_detail, "field 'gv_left_detail'", GridView.class);
    target.stl_affair_detail = Utils.findRequiredViewAsType(source, R.id.stl_affair_detail, "field 'stl_affair_detail'", SwipeToLoadLayout.class);
    // The field named lv_affair_detail is bound to the swipe_target id that SwipeToLoadLayout
    // looks for.
    target.lv_affair_detail = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'lv_affair_detail'", ListView.class);
    // The back arrow is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'clicked'");
    view2131689997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeDetailActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partly finished unbind counts as done.
    this.target = null;

    target.tv_category_title = null;
    target.tv_affair_menuR = null;
    target.tv_affair_menuL = null;
    target.rl_affairDet_empty = null;
    target.ll_affairDet_overlay = null;
    target.ll_affairDet_overlay_left = null;
    target.gv_detail_right = null;
    target.gv_left_detail = null;
    target.stl_affair_detail = null;
    target.lv_affair_detail = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable after unbinding.
    view2131689636.setOnClickListener(null);
    view2131689636 = null;
    view2131689635.setOnClickListener(null);
    view2131689635 = null;
    view2131689639.setOnClickListener(null);
    view2131689639 = null;
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
    view2131689997.setOnClickListener(null);
    view2131689997 = null;
  }
}
