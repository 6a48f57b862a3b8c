/*
 * Wires WebActivity's title, progress bar, status layout and root layout to their views and routes
 * clicks on the close, more and return icons to one onClick method. Each clickable view is also
 * kept in the binding so unbind can remove its listener. The return icon has no activity field and
 * is reachable only here. A second unbind call throws.
 */
package com.iss.citycloud.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Click targets held by the binding, independent of the activity fields cleared during unbind.
   */
  private View viewIvWebClose;
  private View viewIvWebMore;
  private View viewIvWebReturn;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_web_close, "field 'iv_web_close' and method 'onClick'");
    target.iv_web_close = Utils.castView(view, R.id.iv_web_close, "field 'iv_web_close'", ImageView.class);
    viewIvWebClose = view;
    // A debouncing listener filters rapid repeated clicks before forwarding the tapped view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_web_title = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tv_web_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_web_more, "field 'iv_web_more' and method 'onClick'");
    target.iv_web_more = Utils.castView(view, R.id.iv_web_more, "field 'iv_web_more'", ImageView.class);
    viewIvWebMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_web_root = Utils.findRequiredViewAsType(source, R.id.rl_web_root, "field 'rl_web_root'", RelativeLayout.class);
    target.pgb_web = Utils.findRequiredViewAsType(source, R.id.pgb_web, "field 'pgb_web'", ProgressBar.class);
    target.msl_web = Utils.findRequiredViewAsType(source, R.id.msl_web, "field 'msl_web'", MyStatusLayout.class);
    // Bound only for its click, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_web_return, "method 'onClick'");
    viewIvWebReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_web_close = null;
    target.tv_web_title = null;
    target.iv_web_more = null;
    target.rl_web_root = null;
    target.pgb_web = null;
    target.msl_web = null;

    viewIvWebClose.setOnClickListener(null);
    viewIvWebClose = null;
    viewIvWebMore.setOnClickListener(null);
    viewIvWebMore = null;
    viewIvWebReturn.setOnClickListener(null);
    viewIvWebReturn = null;
  }
}
