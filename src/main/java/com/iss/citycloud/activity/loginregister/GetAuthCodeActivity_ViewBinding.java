/*
 * Connects GetAuthCodeActivity's fields to views in its layout and routes clicks on three of them
 * to onViewClicked. The constructor looks up each view in the given source, writes it into the
 * activity's field and keeps the clickable ones so unbind can detach their listeners. unbind then
 * nulls every field and may run only once.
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

public class GetAuthCodeActivity_ViewBinding implements Unbinder {
    private GetAuthCodeActivity target;

    private View view2131689689;
    private View view2131689693;
    private View view2131689694;

    @UiThread
    public GetAuthCodeActivity_ViewBinding(GetAuthCodeActivity target) {
        // With no source given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetAuthCodeActivity_ViewBinding(final GetAuthCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, and the quoted description
        // goes into the message; castView then checks that the view has the field's type.
        view = Utils.findRequiredView(source, R.id.authcode_cancel, "field 'authcodeCancel' and method 'onViewClicked'");
        target.authcodeCancel = Utils.castView(view, R.id.authcode_cancel, "field 'authcodeCancel'", ImageView.class);
        view2131689689 = view;
        // The debouncing listener suppresses rapid repeat clicks and passes the tapped view on, so
        // the switch in onViewClicked can tell the three controls apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener.
        target.tvAuthcodePhonenum = Utils.findRequiredViewAsType(source, R.id.tv_authcode_phonenum, "field 'tvAuthcodePhonenum'", TextView.class);
        target.etGetauthcodeCode = Utils.findRequiredViewAsType(source, R.id.et_getauthcode_code, "field 'etGetauthcodeCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_authcode_getcode, "field 'tvAuthcodeGetcode' and method 'onViewClicked'");
        target.tvAuthcodeGetcode = Utils.castView(view, R.id.tv_authcode_getcode, "field 'tvAuthcodeGetcode'", TextView.class);
        view2131689693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_authcode_next, "field 'btnAuthcodeNext' and method 'onViewClicked'");
        target.btnAuthcodeNext = Utils.castView(view, R.id.btn_authcode_next, "field 'btnAuthcodeNext'", Button.class);
        view2131689694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAuthcodeHint = Utils.findRequiredViewAsType(source, R.id.tv_authcode_hint, "field 'tvAuthcodeHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetAuthCodeActivity target = this.target;
        // A second call fails here, because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.authcodeCancel = null;
        target.tvAuthcodePhonenum = null;
        target.etGetauthcodeCode = null;
        target.tvAuthcodeGetcode = null;
        target.btnAuthcodeNext = null;
        target.tvAuthcodeHint = null;

        // Detaching the listeners releases the anonymous classes that hold a reference to the
        // activity.
        view2131689689.setOnClickListener(null);
        view2131689689 = null;
        view2131689693.setOnClickListener(null);
        view2131689693 = null;
        view2131689694.setOnClickListener(null);
        view2131689694 = null;
    }
}
