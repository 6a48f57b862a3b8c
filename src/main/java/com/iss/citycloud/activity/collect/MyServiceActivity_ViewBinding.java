/*
 * Connects MyServiceActivity's scroll view, list and overlay to their views. Clicks from ten
 * controls (back, overlay, enter, up, add, down, top, bottom, delete and cancel) go to a single
 * click method. Among these controls only the overlay also gets an activity field. The rest are
 * reachable only through the binding's numbered View fields, which unbind uses to remove the
 * listeners. unbind clears everything and throws if called again.
 */
package com.iss.citycloud.activity.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  /**
   * view2131689746 holds the back icon, view2131689750 the overlay, view2131689751 enter,
   * view2131689752 up, view2131689747 add, view2131689753 down, view2131689754 top, view2131689755
   * bottom, view2131689756 delete and view2131689757 cancel.
   */
  private View view2131689746;
  private View view2131689750;
  private View view2131689751;
  private View view2131689752;
  private View view2131689747;
  private View view2131689753;
  private View view2131689754;
  private View view2131689755;
  private View view2131689756;
  private View view2131689757;

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceActivity_ViewBinding(final MyServiceActivity target, View source) {
    this.target = target;

    View view;
    // Views needed only as fields are fetched already cast to their declared types.
    target.scv_myservice = Utils.findRequiredViewAsType(source, R.id.scv_myservice, "field 'scv_myservice'", ScrollView.class);
    target.lv_myservice = Utils.findRequiredViewAsType(source, R.id.lv_myservice, "field 'lv_myservice'", ListView.class);
    // The back icon is bound for its click alone, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_myservice_back, "method 'click'");
    view2131689746 = view;
    // Every listener forwards the tapped view to click, so one method serves all ten controls;
    // debouncing filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The overlay is both a field and a click target, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_myservice_overlay, "field 'rl_myservice_overlay' and method 'click'");
    target.rl_myservice_overlay = Utils.castView(view, R.id.rl_myservice_overlay, "field 'rl_myservice_overlay'", RelativeLayout.class);
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each remaining control is bound for its click only, following the same find, store and
    // listen steps.
    view = Utils.findRequiredView(source, R.id.tv_myservice_enter, "method 'click'");
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myservice_up, "method 'click'");
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myservice_add, "method 'click'");
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myservice_down, "method 'click'");
    view2131689753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myservice_top, "method 'click'");
    view2131689754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myservice_bottom, "method 'click'");
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myservice_delete, "method 'click'");
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myservice_cancel, "method 'click'");
    view2131689757 = view;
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
    MyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check.
    this.target = null;

    target.scv_myservice = null;
    target.lv_myservice = null;
    target.rl_myservice_overlay = null;

    // All ten stored click targets lose their listeners and references, including those with no
    // activity field.
    view2131689746.setOnClickListener(null);
    view2131689746 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
    view2131689754.setOnClickListener(null);
    view2131689754 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131689757.setOnClickListener(null);
    view2131689757 = null;
  }
}
