/*
 * Connects MyFragment's annotated view fields and its onViewClicked handler to the views under a
 * given root. The constructor looks up each required view by id and casts it to the field's type.
 * It attaches a debouncing click listener to eight ids, keeping those views so their listeners can
 * later be removed. unbind reverses all of this, nulling the fields and detaching the listeners.
 * It works only once per binding.
 */
package com.iss.citycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private MyFragment target;

  /**
   * Each field holds a clickable view so that unbind can detach its listener.
   */
  private View view2131690102;

  private View view2131690097;

  private View view2131690104;

  private View view2131690106;

  private View view2131690108;

  private View view2131690107;

  private View view2131690103;

  private View view2131690105;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error message.
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", SimpleDraweeView.class);
    target.myNickName = Utils.findRequiredViewAsType(source, R.id.my_nickName, "field 'myNickName'", TextView.class);
    target.mySex = Utils.findRequiredViewAsType(source, R.id.my_sex, "field 'mySex'", ImageView.class);
    target.myRenzheng = Utils.findRequiredViewAsType(source, R.id.my_renzheng, "field 'myRenzheng'", ImageView.class);
    target.myProfession = Utils.findRequiredViewAsType(source, R.id.my_profession, "field 'myProfession'", TextView.class);
    target.myAddress = Utils.findRequiredViewAsType(source, R.id.my_address, "field 'myAddress'", TextView.class);
    target.myBlurimg = Utils.findRequiredViewAsType(source, R.id.my_blurimg, "field 'myBlurimg'", SimpleDraweeView.class);
    target.myLogoutLayout = Utils.findRequiredViewAsType(source, R.id.my_rl_logout, "field 'myLogoutLayout'", RelativeLayout.class);
    target.myLoginLayout = Utils.findRequiredViewAsType(source, R.id.my_rl_login, "field 'myLoginLayout'", LinearLayout.class);
    target.myBlurimgLayout = Utils.findRequiredViewAsType(source, R.id.my_blurimgLayout, "field 'myBlurimgLayout'", FrameLayout.class);
    // my_login is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.my_login, "field 'myLogin' and method 'onViewClicked'");
    target.myLogin = Utils.castView(view, R.id.my_login, "field 'myLogin'", TextView.class);
    view2131690097 = view;
    // The debouncing listener drops clicks that arrive before the pending one is released, so a
    // quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myNoGetUserAvatar = Utils.findRequiredViewAsType(source, R.id.my_no_get_user_avatar, "field 'myNoGetUserAvatar'", SimpleDraweeView.class);
    target.myNoGetUserPhone = Utils.findRequiredViewAsType(source, R.id.my_no_get_user_phone, "field 'myNoGetUserPhone'", TextView.class);
    target.myNoGetUserLayout = Utils.findRequiredViewAsType(source, R.id.my_no_get_user_layout, "field 'myNoGetUserLayout'", RelativeLayout.class);
    // The remaining click targets have no field; only their listener is attached.
    view = Utils.findRequiredView(source, R.id.my_myService, "method 'onViewClicked'");
    view2131690102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_myCard, "method 'onViewClicked'");
    view2131690103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_myBanshi, "method 'onViewClicked'");
    view2131690104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_myOrder, "method 'onViewClicked'");
    view2131690105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_myWallet, "method 'onViewClicked'");
    view2131690106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_editInfo, "method 'onViewClicked'");
    view2131690107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mySetting, "method 'onViewClicked'");
    view2131690108 = view;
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
    MyFragment target = this.target;
    // A second unbind throws here. Clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.myAvatar = null;
    target.myNickName = null;
    target.mySex = null;
    target.myRenzheng = null;
    target.myProfession = null;
    target.myAddress = null;
    target.myBlurimg = null;
    target.myLogoutLayout = null;
    target.myLoginLayout = null;
    target.myBlurimgLayout = null;
    target.myLogin = null;
    target.myNoGetUserAvatar = null;
    target.myNoGetUserPhone = null;
    target.myNoGetUserLayout = null;

    // Removing each listener drops the anonymous listener objects, which reference target.
    view2131690097.setOnClickListener(null);
    view2131690097 = null;
    view2131690102.setOnClickListener(null);
    view2131690102 = null;
    view2131690103.setOnClickListener(null);
    view2131690103 = null;
    view2131690104.setOnClickListener(null);
    view2131690104 = null;
    view2131690105.setOnClickListener(null);
    view2131690105 = null;
    view2131690106.setOnClickListener(null);
    view2131690106 = null;
    view2131690107.setOnClickListener(null);
    view2131690107 = null;
    view2131690108.setOnClickListener(null);
    view2131690108 = null;
  }
}
