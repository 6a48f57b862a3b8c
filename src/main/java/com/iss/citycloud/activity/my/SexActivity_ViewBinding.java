/*
 * Connects a SexActivity to its layout. Four views send clicks to the activity's click method,
 * which receives the clicked view: back, man, woman and save. None of these four is stored in the
 * activity. The man and woman images are stored as image_man and image_woman. unbind nulls the two
 * images and detaches the four listeners, and a second call throws.
 */
package com.iss.citycloud.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  private View viewSexBack;
  private View viewSexMan;
  private View viewSexWoman;
  private View viewSexSave;

  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable view here is method-only, so each is kept in its own field solely so unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.sex_back, "method 'click'");
    viewSexBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The man view takes clicks, while its image is bound separately below as image_man, so the
    // click target and the image are different views.
    view = Utils.findRequiredView(source, R.id.sex_man, "method 'click'");
    viewSexMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The combined lookup and cast throws IllegalStateException if the image is absent or is not
    // an ImageView.
    target.image_man = Utils.findRequiredViewAsType(source, R.id.sex_image_man, "field 'image_man'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sex_woman, "method 'click'");
    viewSexWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.image_woman = Utils.findRequiredViewAsType(source, R.id.sex_image_woman, "field 'image_woman'", ImageView.class);
    // Save is the last lookup. A layout without it fails construction after the other three
    // listeners are attached.
    view = Utils.findRequiredView(source, R.id.sex_save, "method 'click'");
    viewSexSave = view;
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
    SexActivity target = this.target;
    // This check makes a second unbind fail instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_man = null;
    target.image_woman = null;

    // All four listeners captured the activity, so each is set to null before its view reference
    // is dropped.
    viewSexBack.setOnClickListener(null);
    viewSexBack = null;
    viewSexMan.setOnClickListener(null);
    viewSexMan = null;
    viewSexWoman.setOnClickListener(null);
    viewSexWoman = null;
    viewSexSave.setOnClickListener(null);
    viewSexSave = null;
  }
}
