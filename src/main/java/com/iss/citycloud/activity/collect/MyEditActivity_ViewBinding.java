/*
 * Connects MyEditActivity's grid, title areas, title editor, confirm text and edit background to
 * their views. Clicks on the overlay, editor, confirm text, background and back icon all go to
 * onClicked. The five numbered View fields keep those clicked views so unbind can strip their
 * listeners after the activity fields are cleared. unbind may run only once.
 */
package com.iss.citycloud.activity.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.view.SpecialGridView;

public class MyEditActivity_ViewBinding implements Unbinder {
  private MyEditActivity target;

  /**
   * Each numbered field pairs with one clicked view: view2131689723 the title overlay,
   * view2131689720 the title editor, view2131689721 the confirm text, view2131689717 the edit
   * background and view2131689718 the back icon.
   */
  private View view2131689723;
  private View view2131689720;
  private View view2131689721;
  private View view2131689717;
  private View view2131689718;

  @UiThread
  public MyEditActivity_ViewBinding(MyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEditActivity_ViewBinding(final MyEditActivity target, View source) {
    this.target = target;

    View view;
    target.homeEdit_content_gv = Utils.findRequiredViewAsType(source, R.id.homeEdit_content_gv, "field 'homeEdit_content_gv'", SpecialGridView.class);
    // The field rl_myEdit_titleBg is bound to the homeEdit_title_bg id, and rl_myEdit_titleOverlay
    // below to homeEdit_title_overlay, so field and id names differ.
    target.rl_myEdit_titleBg = Utils.findRequiredViewAsType(source, R.id.homeEdit_title_bg, "field 'rl_myEdit_titleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.homeEdit_title_overlay, "field 'rl_myEdit_titleOverlay' and method 'onClicked'");
    target.rl_myEdit_titleOverlay = Utils.castView(view, R.id.homeEdit_title_overlay, "field 'rl_myEdit_titleOverlay'", RelativeLayout.class);
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The title EditText also takes a click listener, so taps on it reach onClicked too.
    view = Utils.findRequiredView(source, R.id.et_myEdit_title, "field 'et_myEdit_title' and method 'onClicked'");
    target.et_myEdit_title = Utils.castView(view, R.id.et_myEdit_title, "field 'et_myEdit_title'", EditText.class);
    view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myEdit_confirm, "field 'tv_myEdit_confirm' and method 'onClicked'");
    target.tv_myEdit_confirm = Utils.castView(view, R.id.tv_myEdit_confirm, "field 'tv_myEdit_confirm'", TextView.class);
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_bg, "field 'rl_edit_bg' and method 'onClicked'");
    target.rl_edit_bg = Utils.castView(view, R.id.rl_edit_bg, "field 'rl_edit_bg'", RelativeLayout.class);
    view2131689717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The back icon is bound only for its click and has no activity field.
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "method 'onClicked'");
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.homeEdit_content_gv = null;
    target.et_myEdit_title = null;
    target.tv_myEdit_confirm = null;
    target.rl_edit_bg = null;
    target.rl_myEdit_titleOverlay = null;
    target.rl_myEdit_titleBg = null;

    // Listeners are removed last, through the binding's own references, since the activity fields
    // are already null.
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
  }
}
