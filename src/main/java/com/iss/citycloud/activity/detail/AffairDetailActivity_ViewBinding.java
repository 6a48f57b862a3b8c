/*
 * Links AffairDetailActivity's view fields to views in its layout and sends their clicks to its
 * clicked method. The constructor looks up each view by id, casts it to the field's type, and
 * fails with the quoted field description if the view is missing. It stores every view that
 * receives a click listener, so that unbind can detach it later. unbind clears the target's fields
 * and those listeners, and it may run only once per binding.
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
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;

/**
 * target is non-null from construction until unbind; unbind uses that to detect a second call.
 */
public class AffairDetailActivity_ViewBinding implements Unbinder {
  private AffairDetailActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener.
   */
  private View view2131689636;

  private View view2131689635;

  private View view2131689639;

  private View view2131689640;

  private View view2131689642;

  private View view2131689997;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, or the
   * required lookups below will fail.
   */
  @UiThread
  public AffairDetailActivity_ViewBinding(AffairDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffairDetailActivity_ViewBinding(final AffairDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type; the quoted text names the field
    // in that error.
    target.tv_category_title = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tv_category_title'", TextView.class);
    // Views that need both a field and a click handler are looked up once and then cast, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_affair_menuR, "field 'tv_affair_menuR' and method 'clicked'");
    target.tv_affair_menuR = Utils.castView(view, R.id.tv_affair_menuR, "field 'tv_affair_menuR'", TextView.class);
    view2131689636 = view;
    // Every click is forwarded to target.clicked, which switches on the view's id.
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
    // These views have only fields and no click handlers. lv_affair_detail is found under the id
    // swipe_target.
    target.gv_detail_right = Utils.findRequiredViewAsType(source, R.id.gv_detail_right, "field 'gv_detail_right'", GridView.class);
    target.gv_left_detail = Utils.findRequiredViewAsType(source, R.id.gv_left_detail, "field 'gv_left_detail'", GridView.class);
    target.msl_affair_detail = Utils.findRequiredViewAsType(source, R.id.msl_affair_detail, "field 'msl_affair_detail'", MyStatusLayout.class);
    target.stl_affair_detail = Utils.findRequiredViewAsType(source, R.id.stl_affair_detail, "field 'stl_affair_detail'", SwipeToLoadLayout.class);
    target.lv_affair_detail = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'lv_affair_detail'", ListView.class);
    // The back button is bound only to the click method; no field of the target holds it.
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
    AffairDetailActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_category_title = null;
    target.tv_affair_menuR = null;
    target.tv_affair_menuL = null;
    target.rl_affairDet_empty = null;
    target.ll_affairDet_overlay = null;
    target.ll_affairDet_overlay_left = null;
    target.gv_detail_right = null;
    target.gv_left_detail = null;
    target.msl_affair_detail = null;
    target.stl_affair_detail = null;
    target.lv_affair_detail = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the handlers that forward to it.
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
