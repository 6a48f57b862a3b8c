/*
 * Binds the five TabButton fields of a MainFragment to views found in the given source view, and
 * routes a click on any of them to the single target.onViewClicked, which receives the clicked
 * view. For each view, the constructor looks it up with findRequiredView, casts it to TabButton,
 * stores it on the target and in a private field here, and attaches a debouncing click listener.
 * unbind undoes all of this once: it clears the target's fields, removes every listener and drops
 * its own references. A second call throws IllegalStateException.
 */
package com.iss.citycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.widget.TabButton;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private MainFragment target;

  /**
   * These five fields keep the bound views so unbind can still remove their listeners after the
   * target's fields are cleared.
   */
  private View view2131689762;

  private View view2131689763;

  private View view2131689764;

  private View view2131689765;

  private View view2131689766;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present in source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mainfg_tab_home, "field 'mainfgTabHome' and method 'onViewClicked'");
    target.mainfgTabHome = Utils.castView(view, R.id.mainfg_tab_home, "field 'mainfgTabHome'", TabButton.class);
    view2131689762 = view;
    // DebouncingOnClickListener suppresses taps that follow each other in quick succession, so a
    // fast double tap on a tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainfg_tab_work, "field 'mainfgTabWork' and method 'onViewClicked'");
    target.mainfgTabWork = Utils.castView(view, R.id.mainfg_tab_work, "field 'mainfgTabWork'", TabButton.class);
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id mainfg_tab_live is bound to the field named mainfgTabService.
    view = Utils.findRequiredView(source, R.id.mainfg_tab_live, "field 'mainfgTabService' and method 'onViewClicked'");
    target.mainfgTabService = Utils.castView(view, R.id.mainfg_tab_live, "field 'mainfgTabService'", TabButton.class);
    view2131689764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainfg_tab_news, "field 'mainfgTabNews' and method 'onViewClicked'");
    target.mainfgTabNews = Utils.castView(view, R.id.mainfg_tab_news, "field 'mainfgTabNews'", TabButton.class);
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainfg_tab_me, "field 'mainfgTabMe' and method 'onViewClicked'");
    target.mainfgTabMe = Utils.castView(view, R.id.mainfg_tab_me, "field 'mainfgTabMe'", TabButton.class);
    view2131689766 = view;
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
    MainFragment target = this.target;
    // Reading target into a local first lets the null check and the clearing below work on one
    // consistent value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainfgTabHome = null;
    target.mainfgTabWork = null;
    target.mainfgTabService = null;
    target.mainfgTabNews = null;
    target.mainfgTabMe = null;

    // Removing the listeners drops the anonymous listeners' references to the target fragment, so
    // the views no longer reach it.
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689764.setOnClickListener(null);
    view2131689764 = null;
    view2131689765.setOnClickListener(null);
    view2131689765 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
  }
}
