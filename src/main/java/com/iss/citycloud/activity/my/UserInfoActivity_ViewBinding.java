/*
 * Connects a UserInfoActivity to its layout in two phases. First it stores nine display views in
 * the activity: the portrait image and eight text views. Then it attaches debouncing listeners to
 * twelve row views, and each one forwards the clicked view to onViewClicked. The rows are kept
 * only in this class, in fields named by number. unbind nulls the nine activity fields and
 * detaches all twelve listeners, and a second call throws.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind, and null afterwards.
   */
  private UserInfoActivity target;

  /**
   * Each of the twelve fields below keeps one clicked row so unbind can remove its listener. Match
   * a field to its row by the assignment in the constructor, not by its name.
   */
  private View view2131689875;
  private View view2131689876;
  private View view2131689878;
  private View view2131689879;
  private View view2131689881;
  private View view2131689884;
  private View view2131689886;
  private View view2131689889;
  private View view2131689892;
  private View view2131689894;
  private View view2131689897;
  private View view2131689900;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor-view root requires the layout to be set first, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The nine display views are bound before any listener. A missing one throws before any row
    // becomes clickable.
    target.userDataPortrait = Utils.findRequiredViewAsType(source, R.id.user_data_portrait, "field 'userDataPortrait'", SimpleDraweeView.class);
    target.userDataNickname = Utils.findRequiredViewAsType(source, R.id.user_data_nickname, "field 'userDataNickname'", TextView.class);
    target.userDataQianming = Utils.findRequiredViewAsType(source, R.id.user_data_qianming, "field 'userDataQianming'", TextView.class);
    target.userDataSex = Utils.findRequiredViewAsType(source, R.id.user_data_sex, "field 'userDataSex'", TextView.class);
    target.userDataAge = Utils.findRequiredViewAsType(source, R.id.user_data_age, "field 'userDataAge'", TextView.class);
    target.userDataLocation = Utils.findRequiredViewAsType(source, R.id.user_data_location, "field 'userDataLocation'", TextView.class);
    target.userDataEmail = Utils.findRequiredViewAsType(source, R.id.user_data_email, "field 'userDataEmail'", TextView.class);
    target.userDataProfession = Utils.findRequiredViewAsType(source, R.id.user_data_profession, "field 'userDataProfession'", TextView.class);
    target.userDataPhone = Utils.findRequiredViewAsType(source, R.id.user_data_phone, "field 'userDataPhone'", TextView.class);
    // Each row is found with findRequiredView and is never cast, since it is used only as a click
    // source. A missing id throws IllegalStateException, and the message names onViewClicked.
    view = Utils.findRequiredView(source, R.id.userinfo_back, "method 'onViewClicked'");
    view2131689875 = view;
    // The debouncing listener drops further clicks until the main thread resets it, so rapid taps
    // trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar row is distinct from the portrait image bound above, so clicks come from this row
    // view.
    view = Utils.findRequiredView(source, R.id.userinfo_avatar, "method 'onViewClicked'");
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_qrcode, "method 'onViewClicked'");
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_nickName, "method 'onViewClicked'");
    view2131689879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_qianming, "method 'onViewClicked'");
    view2131689881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_sex, "method 'onViewClicked'");
    view2131689884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_age, "method 'onViewClicked'");
    view2131689886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_address, "method 'onViewClicked'");
    view2131689889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_phone, "method 'onViewClicked'");
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id-card row has no matching display field among the nine above, so it is bound only as a
    // click source.
    view = Utils.findRequiredView(source, R.id.userinfo_IDcard, "method 'onViewClicked'");
    view2131689894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_email, "method 'onViewClicked'");
    view2131689897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The profession row is the last lookup. If it fails, the eleven rows before it already have
    // listeners attached.
    view = Utils.findRequiredView(source, R.id.userinfo_profession, "method 'onViewClicked'");
    view2131689900 = view;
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
    UserInfoActivity target = this.target;
    // The activity is copied to a local so its fields can still be cleared after this.target is
    // nulled, which makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine display views were stored in the activity, so these are the only fields to
    // null.
    target.userDataPortrait = null;
    target.userDataNickname = null;
    target.userDataQianming = null;
    target.userDataSex = null;
    target.userDataAge = null;
    target.userDataLocation = null;
    target.userDataEmail = null;
    target.userDataProfession = null;
    target.userDataPhone = null;

    // Each of the twelve listeners captured the activity. Setting them to null stops the row views
    // from keeping it reachable after unbind.
    view2131689875.setOnClickListener(null);
    view2131689875 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
    view2131689879.setOnClickListener(null);
    view2131689879 = null;
    view2131689881.setOnClickListener(null);
    view2131689881 = null;
    view2131689884.setOnClickListener(null);
    view2131689884 = null;
    view2131689886.setOnClickListener(null);
    view2131689886 = null;
    view2131689889.setOnClickListener(null);
    view2131689889 = null;
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131689894.setOnClickListener(null);
    view2131689894 = null;
    view2131689897.setOnClickListener(null);
    view2131689897 = null;
    view2131689900.setOnClickListener(null);
    view2131689900 = null;
  }
}
