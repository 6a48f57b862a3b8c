/*
 * Binds the ServerDetailsActivity layout views to the activity's fields and routes clicks on the
 * back icon and the QR-code row to the activity's onViewClicked. The constructor looks up each
 * view by id, and a missing or wrongly typed view fails at bind time rather than later. The
 * binding keeps the target and the two clickable views so that unbind can clear every bound field
 * and detach both listeners. unbind may run only once per binding.
 */
package com.iss.citycloud.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

public class ServerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and becomes null afterwards, which is how a second
   * unbind is detected.
   */
  private ServerDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon.
   */
  private View serverdetailsBackView;
  /**
   * Kept only so unbind can remove the click listener from the QR-code row.
   */
  private View llQrcodeView;

  @UiThread
  public ServerDetailsActivity_ViewBinding(ServerDetailsActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerDetailsActivity_ViewBinding(final ServerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.serverdetails_back, "field 'serverdetailsBack' and method 'onViewClicked'");
    target.serverdetailsBack = Utils.castView(view, R.id.serverdetails_back, "field 'serverdetailsBack'", ImageView.class);
    serverdetailsBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serverdetailsTop = Utils.findRequiredViewAsType(source, R.id.serverdetails_top, "field 'serverdetailsTop'", RelativeLayout.class);
    target.serverdetailsIcon = Utils.findRequiredViewAsType(source, R.id.serverdetails_icon, "field 'serverdetailsIcon'", SimpleDraweeView.class);
    target.serverdetailsText = Utils.findRequiredViewAsType(source, R.id.serverdetails_text, "field 'serverdetailsText'", TextView.class);
    target.serverdetailsMiddle = Utils.findRequiredViewAsType(source, R.id.serverdetails_middle, "field 'serverdetailsMiddle'", RelativeLayout.class);
    target.tvSerrverType = Utils.findRequiredViewAsType(source, R.id.tv_serrver_type, "field 'tvSerrverType'", TextView.class);
    target.serverdetailsTvType = Utils.findRequiredViewAsType(source, R.id.serverdetails_tv_type, "field 'serverdetailsTvType'", TextView.class);
    target.serverdetailsLlFwlb = Utils.findRequiredViewAsType(source, R.id.serverdetails_ll_fwlb, "field 'serverdetailsLlFwlb'", LinearLayout.class);
    target.viewLineIntro = Utils.findRequiredView(source, R.id.view_line_intro, "field 'viewLineIntro'");
    target.serverdetailsTvIntro = Utils.findRequiredViewAsType(source, R.id.serverdetails_tv_intro, "field 'serverdetailsTvIntro'", TextView.class);
    target.serverdetailsLlFwjs = Utils.findRequiredViewAsType(source, R.id.serverdetails_ll_fwjs, "field 'serverdetailsLlFwjs'", LinearLayout.class);
    target.viewLineFwjs = Utils.findRequiredView(source, R.id.view_line_fwjs, "field 'viewLineFwjs'");
    target.serverdetailsTvDeveloper = Utils.findRequiredViewAsType(source, R.id.serverdetails_tv_developer, "field 'serverdetailsTvDeveloper'", TextView.class);
    target.rlTypeIntroDeveloper = Utils.findRequiredViewAsType(source, R.id.rl_type_intro_developer, "field 'rlTypeIntroDeveloper'", RelativeLayout.class);
    target.serverdetailsQrcode = Utils.findRequiredViewAsType(source, R.id.serverdetails_qrcode, "field 'serverdetailsQrcode'", ImageView.class);
    // The QR-code row is both a field and a click source, like the back icon, and shares the same
    // onViewClicked handler; the activity tells the two apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onViewClicked'");
    target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    llQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serverDetailsRl = Utils.findRequiredViewAsType(source, R.id.server_details_rl, "field 'serverDetailsRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerDetailsActivity target = this.target;
    // Calling unbind twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serverdetailsBack = null;
    target.serverdetailsTop = null;
    target.serverdetailsIcon = null;
    target.serverdetailsText = null;
    target.serverdetailsMiddle = null;
    target.tvSerrverType = null;
    target.serverdetailsTvType = null;
    target.serverdetailsLlFwlb = null;
    target.viewLineIntro = null;
    target.serverdetailsTvIntro = null;
    target.serverdetailsLlFwjs = null;
    target.viewLineFwjs = null;
    target.serverdetailsTvDeveloper = null;
    target.rlTypeIntroDeveloper = null;
    target.serverdetailsQrcode = null;
    target.llQrcode = null;
    target.serverDetailsRl = null;

    // Listeners are detached before the views are dropped so that the anonymous listeners no
    // longer reference the activity through target.
    serverdetailsBackView.setOnClickListener(null);
    serverdetailsBackView = null;
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;
  }
}
