/*
 * Binds MyCardActivity's view fields and click handlers from a view tree, and later releases them.
 * The constructor looks up ten required views by id and assigns them into the target's fields. It
 * then puts click listeners on three more views, all of which call target.onViewClicked. Those
 * three views are kept here only so unbind can detach their listeners. unbind nulls every binding
 * and throws if it is called a second time.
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

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  /**
   * These clickable views are not fields of the target; they are held so unbind can clear their
   * listeners and drop the references.
   */
  private View mycardBackView;
  private View mycardQrcodeView;
  private View mycardShareView;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // setContentView must already have run or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted string names the field in that error message.
    target.mycardAvatar = Utils.findRequiredViewAsType(source, R.id.mycard_avatar, "field 'mycardAvatar'", SimpleDraweeView.class);
    target.mycardNickname = Utils.findRequiredViewAsType(source, R.id.mycard_nickname, "field 'mycardNickname'", TextView.class);
    target.mycardSex = Utils.findRequiredViewAsType(source, R.id.mycard_sex, "field 'mycardSex'", ImageView.class);
    target.mycardQianming = Utils.findRequiredViewAsType(source, R.id.mycard_qianming, "field 'mycardQianming'", TextView.class);
    target.mycardRealname = Utils.findRequiredViewAsType(source, R.id.mycard_realname, "field 'mycardRealname'", TextView.class);
    target.mycardPhone = Utils.findRequiredViewAsType(source, R.id.mycard_phone, "field 'mycardPhone'", TextView.class);
    target.mycardEmail = Utils.findRequiredViewAsType(source, R.id.mycard_email, "field 'mycardEmail'", TextView.class);
    target.mycardAddress = Utils.findRequiredViewAsType(source, R.id.mycard_address, "field 'mycardAddress'", TextView.class);
    target.mycardProfession = Utils.findRequiredViewAsType(source, R.id.mycard_profession, "field 'mycardProfession'", TextView.class);
    target.mycardBlurimg = Utils.findRequiredViewAsType(source, R.id.mycard_blurimg, "field 'mycardBlurimg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mycard_back, "method 'onViewClicked'");
    mycardBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks until its reset runs on the main thread,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back, QR code and share views share one handler, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycard_qrcode, "method 'onViewClicked'");
    mycardQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycard_share, "method 'onViewClicked'");
    mycardShareView = view;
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
    MyCardActivity target = this.target;
    // A null target marks bindings already released, so a second unbind fails with a clear message
    // instead of a NullPointerException on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycardAvatar = null;
    target.mycardNickname = null;
    target.mycardSex = null;
    target.mycardQianming = null;
    target.mycardRealname = null;
    target.mycardPhone = null;
    target.mycardEmail = null;
    target.mycardAddress = null;
    target.mycardProfession = null;
    target.mycardBlurimg = null;

    // Detaches the anonymous listeners, which capture target, so the views no longer hold a path
    // back to the activity.
    mycardBackView.setOnClickListener(null);
    mycardBackView = null;
    mycardQrcodeView.setOnClickListener(null);
    mycardQrcodeView = null;
    mycardShareView.setOnClickListener(null);
    mycardShareView = null;
  }
}
