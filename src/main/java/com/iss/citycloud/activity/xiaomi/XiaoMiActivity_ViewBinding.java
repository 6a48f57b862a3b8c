/*
 * Connects XiaoMiActivity to its layout for ButterKnife. The constructor finds each view by id,
 * casts it and stores it in the activity's fields. Clicks on seven of those views are routed to
 * the activity's single onClick(View). The binding keeps its own references to the seven clickable
 * views so that unbind() can detach their listeners after nulling every field it filled. Bind
 * after the content view is set, and call unbind() at most once.
 */
package com.iss.citycloud.activity.xiaomi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.view.RecordButtom;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XiaoMiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private XiaoMiActivity target;

  /**
   * Held only so unbind() can remove the listeners attached below. The language button has no
   * activity field, so this set is its only reference.
   */
  private View viewXiaomiBack;
  private View viewXiaomiChangeInput;
  private View viewXiaomiSend;
  private View viewXiaomiCategory;
  private View viewXiaomiVoiceOpen;
  private View viewXiaomiVoiceClose;
  private View viewXiaomiLanguage;

  @UiThread
  public XiaoMiActivity_ViewBinding(XiaoMiActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoMiActivity_ViewBinding(final XiaoMiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // under source. castView throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.xiaomi_back, "field 'backImageView' and method 'onClick'");
    target.backImageView = Utils.castView(view, R.id.xiaomi_back, "field 'backImageView'", ImageView.class);
    viewXiaomiBack = view;
    // Every handler forwards to the same target.onClick, which has to tell the buttons apart by
    // the view it receives. The debouncing listener ignores a click that arrives before the
    // previous debounced click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need a field but no listener are found and cast in one findRequiredViewAsType
    // call, with the same failure rules.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.xiaomiYuyin = Utils.findRequiredViewAsType(source, R.id.xiaomi_yuyin, "field 'xiaomiYuyin'", RecordButtom.class);
    target.categaryParentRLV = Utils.findRequiredViewAsType(source, R.id.xiaomi_scene_child, "field 'categaryParentRLV'", RecyclerView.class);
    target.categaryVP = Utils.findRequiredViewAsType(source, R.id.xiaomi_bottom_vp, "field 'categaryVP'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.xiaomi_vp_indicator, "field 'indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.xiaomi_changeInput, "field 'xiaomiChangeInput' and method 'onClick'");
    target.xiaomiChangeInput = Utils.castView(view, R.id.xiaomi_changeInput, "field 'xiaomiChangeInput'", ImageView.class);
    viewXiaomiChangeInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xiaomiWenzi = Utils.findRequiredViewAsType(source, R.id.xiaomi_wenzi, "field 'xiaomiWenzi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xiaomi_send, "field 'xiaomiSend' and method 'onClick'");
    target.xiaomiSend = Utils.castView(view, R.id.xiaomi_send, "field 'xiaomiSend'", ImageView.class);
    viewXiaomiSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.categoryLl = Utils.findRequiredViewAsType(source, R.id.xiaomi_categary_ll, "field 'categoryLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xiaomi_category, "field 'xiaomiCategory' and method 'onClick'");
    target.xiaomiCategory = Utils.castView(view, R.id.xiaomi_category, "field 'xiaomiCategory'", ImageView.class);
    viewXiaomiCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaomi_voice_open, "field 'voiceOpenIv' and method 'onClick'");
    target.voiceOpenIv = Utils.castView(view, R.id.xiaomi_voice_open, "field 'voiceOpenIv'", ImageView.class);
    viewXiaomiVoiceOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaomi_voice_close, "field 'voiceCloseIv' and method 'onClick'");
    target.voiceCloseIv = Utils.castView(view, R.id.xiaomi_voice_close, "field 'voiceCloseIv'", ImageView.class);
    viewXiaomiVoiceClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here, so no activity field is set for this view and unbind()
    // clears nothing on the activity for it.
    view = Utils.findRequiredView(source, R.id.xiaomi_language, "method 'onClick'");
    viewXiaomiLanguage = view;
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
    // Reading and nulling target first makes a second unbind() throw instead of repeating the
    // work.
    XiaoMiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views from this layout.
    target.backImageView = null;
    target.listView = null;
    target.xiaomiYuyin = null;
    target.categaryParentRLV = null;
    target.categaryVP = null;
    target.indicator = null;
    target.xiaomiChangeInput = null;
    target.xiaomiWenzi = null;
    target.xiaomiSend = null;
    target.categoryLl = null;
    target.xiaomiCategory = null;
    target.voiceOpenIv = null;
    target.voiceCloseIv = null;

    // Each listener captures target, so removing it drops the view's reference back to the
    // activity.
    viewXiaomiBack.setOnClickListener(null);
    viewXiaomiBack = null;
    viewXiaomiChangeInput.setOnClickListener(null);
    viewXiaomiChangeInput = null;
    viewXiaomiSend.setOnClickListener(null);
    viewXiaomiSend = null;
    viewXiaomiCategory.setOnClickListener(null);
    viewXiaomiCategory = null;
    viewXiaomiVoiceOpen.setOnClickListener(null);
    viewXiaomiVoiceOpen = null;
    viewXiaomiVoiceClose.setOnClickListener(null);
    viewXiaomiVoiceClose = null;
    viewXiaomiLanguage.setOnClickListener(null);
    viewXiaomiLanguage = null;
  }
}
