/*
 * Binds a ZhuTiDetailActivity to its layout in the same shape as the other detail screen. The back
 * button goes into ivBack and the status layout into status. Back and share clicks both go into
 * onViewClicked, which must tell them apart by the clicked view. Views with listeners stay in
 * fields until unbind clears them.
 */
package com.iss.citycloud.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;

public class ZhuTiDetailActivity_ViewBinding implements Unbinder {
  private ZhuTiDetailActivity target;

  private View view2131689777;

  private View view2131689926;

  @UiThread
  public ZhuTiDetailActivity_ViewBinding(ZhuTiDetailActivity target) {
    // Searching from the decor view means this constructor only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuTiDetailActivity_ViewBinding(final ZhuTiDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", MyStatusLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131689926 = view;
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
    ZhuTiDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding filled are cleared; the activity's other state is untouched.
    target.ivBack = null;
    target.status = null;

    view2131689777.setOnClickListener(null);
    view2131689777 = null;
    view2131689926.setOnClickListener(null);
    view2131689926 = null;
  }
}
