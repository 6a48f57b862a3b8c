/*
 * Connects an AuthenticationActivity to its layout. It binds two EditTexts (the real name and the
 * id number), three TextViews (sex, start and end) and two SimpleDraweeView images (authSfzm and
 * authSffm) into the activity. Seven views forward clicks to onClick with the clicked view: back,
 * sex, start, end, the two images and submit. Back and submit are kept only here and are not
 * stored in the activity. unbind clears the seven activity fields and the seven listeners, and it
 * can run only once.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null between construction and the first unbind, and unbind checks it to refuse a
   * second call.
   */
  private AuthenticationActivity target;

  private View viewAuthBack;
  private View viewAuthSex;
  private View viewAuthStart;
  private View viewAuthEnd;
  private View viewAuthSfzm;
  private View viewAuthSffm;
  private View viewAuthSubmit;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Back has no activity field, so this view is reachable for cleanup only through viewAuthBack.
    view = Utils.findRequiredView(source, R.id.auth_back, "method 'onClick'");
    viewAuthBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The real-name field needs no listener, so the combined lookup and cast is enough. It throws
    // if the view is missing or is not an EditText.
    target.authRealNameEt = Utils.findRequiredViewAsType(source, R.id.auth_realName, "field 'authRealNameEt'", EditText.class);
    // The sex text is a field and a click source, so it is looked up once and cast separately.
    view = Utils.findRequiredView(source, R.id.auth_sex, "field 'authSex' and method 'onClick'");
    target.authSex = Utils.castView(view, R.id.auth_sex, "field 'authSex'", TextView.class);
    viewAuthSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Start and end follow the same pattern. The id-number field is bound between them, so its
    // lookup runs after start's listener is attached.
    view = Utils.findRequiredView(source, R.id.auth_start, "field 'authStart' and method 'onClick'");
    target.authStart = Utils.castView(view, R.id.auth_start, "field 'authStart'", TextView.class);
    viewAuthStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authIdNo = Utils.findRequiredViewAsType(source, R.id.auth_idNo, "field 'authIdNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.auth_end, "field 'authEnd' and method 'onClick'");
    target.authEnd = Utils.castView(view, R.id.auth_end, "field 'authEnd'", TextView.class);
    viewAuthEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two images are cast to SimpleDraweeView, and a plain ImageView at this id would make
    // castView throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.auth_sfzm, "field 'authSfzm' and method 'onClick'");
    target.authSfzm = Utils.castView(view, R.id.auth_sfzm, "field 'authSfzm'", SimpleDraweeView.class);
    viewAuthSfzm = view;
    // The debouncing listener suppresses rapid repeat clicks until the main thread resets it, so
    // the handler sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_sffm, "field 'authSffm' and method 'onClick'");
    target.authSffm = Utils.castView(view, R.id.auth_sffm, "field 'authSffm'", SimpleDraweeView.class);
    viewAuthSffm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is method-only like back. It is the last lookup, so its absence fails construction
    // after six listeners are already attached.
    view = Utils.findRequiredView(source, R.id.auth_submit, "method 'onClick'");
    viewAuthSubmit = view;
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
    AuthenticationActivity target = this.target;
    // The local copy keeps the activity available for clearing its fields after this.target is
    // nulled. A repeated call throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authRealNameEt = null;
    target.authSex = null;
    target.authStart = null;
    target.authIdNo = null;
    target.authEnd = null;
    target.authSfzm = null;
    target.authSffm = null;

    // All seven listeners captured the activity, so each is set to null before the view reference
    // is dropped.
    viewAuthBack.setOnClickListener(null);
    viewAuthBack = null;
    viewAuthSex.setOnClickListener(null);
    viewAuthSex = null;
    viewAuthStart.setOnClickListener(null);
    viewAuthStart = null;
    viewAuthEnd.setOnClickListener(null);
    viewAuthEnd = null;
    viewAuthSfzm.setOnClickListener(null);
    viewAuthSfzm = null;
    viewAuthSffm.setOnClickListener(null);
    viewAuthSffm = null;
    viewAuthSubmit.setOnClickListener(null);
    viewAuthSubmit = null;
  }
}
