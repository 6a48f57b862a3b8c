/*
 * Binds QRcodeActivity's seven view fields by id and routes clicks on the back view to the
 * target's no-argument onClick. unbind nulls those fields, detaches the listener and throws if
 * called twice, so it must follow a successful bind at most once.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

public class QRcodeActivity_ViewBinding implements Unbinder {
  private QRcodeActivity target;

  /**
   * The only clickable view; it is kept here so unbind can remove its listener.
   */
  private View qrcodeBackView;

  @UiThread
  public QRcodeActivity_ViewBinding(QRcodeActivity target) {
    // Searches the whole window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRcodeActivity_ViewBinding(final QRcodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or has another class, e.g. a
    // layout without my_qrcode_update fails here rather than on first use.
    target.myQrcodeHeadview = Utils.findRequiredViewAsType(source, R.id.my_qrcode_headview, "field 'myQrcodeHeadview'", SimpleDraweeView.class);
    target.myQrcodeCenterView = Utils.findRequiredViewAsType(source, R.id.my_qrcode_centerView, "field 'myQrcodeCenterView'", SimpleDraweeView.class);
    target.qrcodeNickname = Utils.findRequiredViewAsType(source, R.id.qrcode_nickname, "field 'qrcodeNickname'", TextView.class);
    target.qrcodeNickname1 = Utils.findRequiredViewAsType(source, R.id.qrcode_nickname1, "field 'qrcodeNickname1'", TextView.class);
    target.qrcodeView = Utils.findRequiredViewAsType(source, R.id.qrcode_view, "field 'qrcodeView'", ImageView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.my_qrcode_update, "field 'update'", TextView.class);
    target.qrcodeViewBg = Utils.findRequiredViewAsType(source, R.id.qrcode_view_bg, "field 'qrcodeViewBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qrcode_back, "method 'onClick'");
    qrcodeBackView = view;
    // The clicked view is ignored because the target's handler takes no arguments; debouncing
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRcodeActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind fails clearly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myQrcodeHeadview = null;
    target.myQrcodeCenterView = null;
    target.qrcodeNickname = null;
    target.qrcodeNickname1 = null;
    target.qrcodeView = null;
    target.update = null;
    target.qrcodeViewBg = null;

    // Removing the listener drops the anonymous class that captures the target activity.
    qrcodeBackView.setOnClickListener(null);
    qrcodeBackView = null;
  }
}
