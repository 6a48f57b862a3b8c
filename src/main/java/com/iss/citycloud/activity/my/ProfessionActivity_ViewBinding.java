/*
 * Connects a ProfessionActivity to its layout. The back and save views each get a debouncing
 * listener that calls onClick with the clicked view. The ExpandableListView is stored in the
 * activity's lv field. unbind clears lv and both listeners once, and a repeated call throws.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class ProfessionActivity_ViewBinding implements Unbinder {
  private ProfessionActivity target;

  private View viewProfessionBack;
  private View viewProfessionSave;

  @UiThread
  public ProfessionActivity_ViewBinding(ProfessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionActivity_ViewBinding(final ProfessionActivity target, View source) {
    this.target = target;

    View view;
    // Back and save are method-only bindings, so they exist here only as viewProfessionBack and
    // viewProfessionSave.
    view = Utils.findRequiredView(source, R.id.profession_back, "method 'onClick'");
    viewProfessionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profession_save, "method 'onClick'");
    viewProfessionSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound last. If it is missing or is not an ExpandableListView, construction
    // throws after both listeners are attached.
    target.lv = Utils.findRequiredViewAsType(source, R.id.profession_lv, "field 'lv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionActivity target = this.target;
    // A null target means unbind already ran, so this throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    // The anonymous listeners hold the activity, so they are detached along with dropping the view
    // references.
    viewProfessionBack.setOnClickListener(null);
    viewProfessionBack = null;
    viewProfessionSave.setOnClickListener(null);
    viewProfessionSave = null;
  }
}
