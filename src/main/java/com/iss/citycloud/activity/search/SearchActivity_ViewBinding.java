/*
 * Connects SearchActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, fails if one is missing or of the wrong type, stores it in the activity,
 * and attaches debounced listeners that forward taps on the clear-text and back views to click.
 * unbind reverses this once: it nulls every field, detaches both listeners and drops its own
 * references, and a second call throws.
 */
package com.iss.citycloud.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View clearTextView;
  private View clearView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mEditText'", EditText.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.search_result_tv, "field 'resultTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.search_empty_view, "field 'emptyView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'listView'", ListView.class);
    target.hotGridView = Utils.findRequiredViewAsType(source, R.id.search_hot_gv, "field 'hotGridView'", GridView.class);
    target.hotLl = Utils.findRequiredViewAsType(source, R.id.search_hot_ll, "field 'hotLl'", LinearLayout.class);
    target.resultLl = Utils.findRequiredViewAsType(source, R.id.search_result_ll, "field 'resultLl'", LinearLayout.class);
    // search_clear_text serves both a field and the click method, so it is found once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.search_clear_text, "field 'clearTextIv' and method 'click'");
    target.clearTextIv = Utils.castView(view, R.id.search_clear_text, "field 'clearTextIv'", ImageView.class);
    // Kept so unbind can remove the listener later.
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.search_my_status_layout, "field 'statusLayout'", MyStatusLayout.class);
    // search_clear has no field, only the click method, so only its listener is wired.
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'click'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mEditText = null;
    target.resultTv = null;
    target.emptyView = null;
    target.listView = null;
    target.hotGridView = null;
    target.hotLl = null;
    target.resultLl = null;
    target.clearTextIv = null;
    target.statusLayout = null;

    clearTextView.setOnClickListener(null);
    clearTextView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
