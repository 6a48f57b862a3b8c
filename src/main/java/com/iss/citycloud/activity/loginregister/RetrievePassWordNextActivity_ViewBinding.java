/*
 * Connects RetrievePassWordNextActivity's annotated fields and click handler to its layout views.
 * The constructor finds each view by id, casts it to the field's type and stores it on the target.
 * It also attaches click listeners to three of those views, all calling onViewClicked. unbind
 * reverses this by nulling the fields and removing the listeners, and may run only once.
 */
package com.iss.citycloud.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class RetrievePassWordNextActivity_ViewBinding implements Unbinder {
  private RetrievePassWordNextActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view2131689809;

  private View view2131689813;

  private View view2131689814;

  @UiThread
  public RetrievePassWordNextActivity_ViewBinding(RetrievePassWordNextActivity target) {
    // With only the activity given, views are searched from the window's decor view, so
    // setContentView must already have run; onCreate calls ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePassWordNextActivity_ViewBinding(final RetrievePassWordNextActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.retrieve_next_cancel, "field 'retrieveNextCancel' and method 'onViewClicked'");
    target.retrieveNextCancel = Utils.castView(view, R.id.retrieve_next_cancel, "field 'retrieveNextCancel'", ImageView.class);
    view2131689809 = view;
    // The debouncing listener drops repeat clicks that arrive before clicking is re-enabled on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRetrieveNextHint = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_next_hint, "field 'tvRetrieveNextHint'", TextView.class);
    target.tvRetrieveNextPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_next_phonenum, "field 'tvRetrieveNextPhonenum'", TextView.class);
    target.etRetrieveNextCode = Utils.findRequiredViewAsType(source, R.id.et_retrieve_next_code, "field 'etRetrieveNextCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_retrieve_next_getcode, "field 'tvRetrieveNextGetcode' and method 'onViewClicked'");
    target.tvRetrieveNextGetcode = Utils.castView(view, R.id.tv_retrieve_next_getcode, "field 'tvRetrieveNextGetcode'", TextView.class);
    view2131689813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retrieve_next_next, "field 'btnRetrieveNextNext' and method 'onViewClicked'");
    target.btnRetrieveNextNext = Utils.castView(view, R.id.btn_retrieve_next_next, "field 'btnRetrieveNextNext'", Button.class);
    view2131689814 = view;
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
    RetrievePassWordNextActivity target = this.target;
    // target is cleared first, so a second call throws instead of working on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrieveNextCancel = null;
    target.tvRetrieveNextHint = null;
    target.tvRetrieveNextPhonenum = null;
    target.etRetrieveNextCode = null;
    target.tvRetrieveNextGetcode = null;
    target.btnRetrieveNextNext = null;

    // Removing the listeners drops their references to the activity, which each holds through the
    // final target parameter.
    view2131689809.setOnClickListener(null);
    view2131689809 = null;
    view2131689813.setOnClickListener(null);
    view2131689813 = null;
    view2131689814.setOnClickListener(null);
    view2131689814 = null;
  }
}
