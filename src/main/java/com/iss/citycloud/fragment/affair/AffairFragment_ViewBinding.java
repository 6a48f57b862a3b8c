/*
 * Binds AffairFragment's annotated fields to views in the inflated layout and routes clicks on the
 * two tab labels to onViewClicked. The constructor looks up each view by id and fails immediately
 * if one is missing or has the wrong type. unbind reverses this by nulling the fragment's fields
 * and detaching the listeners, and it may run only once.
 */
package com.iss.citycloud.fragment.affair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iss.citycloud.R;
import com.iss.citycloud.widget.StrokeGridView;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;

public class AffairFragment_ViewBinding implements Unbinder {
    private AffairFragment target;

    /**
     * Kept so unbind can detach the click listeners installed below.
     */
    private View tvAffairThemeView;
    private View tvAffairApartmentView;

    @UiThread
    public AffairFragment_ViewBinding(final AffairFragment target, View source) {
        this.target = target;

        target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
        // Looked up once and used both as a field and as a click source, which is why the message
        // names both.
        View view = Utils.findRequiredView(source, R.id.tv_affair_theme, "field 'tvAffairTheme' and method 'onViewClicked'");
        target.tvAffairTheme = Utils.castView(view, R.id.tv_affair_theme, "field 'tvAffairTheme'", TextView.class);
        tvAffairThemeView = view;
        // Debounced so that a rapid second tap does not call onViewClicked again straight away.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_affair_apartment, "field 'tvAffairApartment' and method 'onViewClicked'");
        target.tvAffairApartment = Utils.castView(view, R.id.tv_affair_apartment, "field 'tvAffairApartment'", TextView.class);
        tvAffairApartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.gvAffair = Utils.findRequiredViewAsType(source, R.id.gv_affair, "field 'gvAffair'", StrokeGridView.class);
        target.msl_affair = Utils.findRequiredViewAsType(source, R.id.msl_affair, "field 'msl_affair'", MyStatusLayout.class);
        target.tv_affair_empty = Utils.findRequiredViewAsType(source, R.id.tv_affair_empty, "field 'tv_affair_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AffairFragment target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCategoryTitle = null;
        target.tvAffairTheme = null;
        target.tvAffairApartment = null;
        target.gvAffair = null;
        target.msl_affair = null;
        target.tv_affair_empty = null;

        // Listeners are removed because they capture the fragment and would keep it reachable from
        // the views.
        tvAffairThemeView.setOnClickListener(null);
        tvAffairThemeView = null;
        tvAffairApartmentView.setOnClickListener(null);
        tvAffairApartmentView = null;
    }
}
