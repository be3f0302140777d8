/*
 * Binds views of the entrance-guard layout into the Helper's fields and sends clicks on four views
 * to its onClick, then undoes both in unbind. The constructor looks up each id in the source view,
 * and Utils throws when a required view is missing. It keeps the clickable views in its own fields
 * so that unbind can detach their listeners after it nulls the target's fields. unbind works once:
 * a second call finds target null and throws.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class IntelligentEntranceGuardActivity$Helper_ViewBinding<T extends IntelligentEntranceGuardActivity.Helper> implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the tv_title, invite_visitors and
     * iv_title_right views are kept the same way, and none of those three is stored on the target.
     */
    private View passCodeView;

    private View titleView;

    private View inviteVisitorsView;

    private View titleRightView;

    @UiThread
    public IntelligentEntranceGuardActivity$Helper_ViewBinding(final T target, View source) {
        this.target = target;

        target.ll_scaned_dev = Utils.findRequiredViewAsType(source, R.id.ll_scaned_dev, "field 'll_scaned_dev'", LinearLayout.class);
        // Bound as a plain View because the Helper only changes its visibility.
        target.btn_dev = Utils.findRequiredView(source, R.id.btn_dev, "field 'btn_dev'");
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.effective_time = Utils.findRequiredViewAsType(source, R.id.effective_time, "field 'effective_time'", TextView.class);
        target.tv_your_pass = Utils.findRequiredViewAsType(source, R.id.tv_your_pass, "field 'tv_your_pass'", TextView.class);
        target.tv_qrcode_error = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_error, "field 'tv_qrcode_error'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the failure message names
        // both.
        view = Utils.findRequiredView(source, R.id.pass_code, "field 'pass_code' and method 'onClick'");
        target.pass_code = Utils.castView(view, R.id.pass_code, "field 'pass_code'", TextView.class);
        passCodeView = view;
        // The debouncing listener drops rapid repeat taps before calling the Helper's onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_visitors, "method 'onClick'");
        inviteVisitorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
        titleRightView = view;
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
        T target = this.target;
        // Stops a second unbind, since the listener fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_scaned_dev = null;
        target.btn_dev = null;
        target.iv_qr_code = null;
        target.iv_loading = null;
        target.effective_time = null;
        target.tv_your_pass = null;
        target.tv_qrcode_error = null;
        target.pass_code = null;

        // Removing the listeners stops these views from holding the Helper through the anonymous
        // listener classes.
        passCodeView.setOnClickListener(null);
        passCodeView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        inviteVisitorsView.setOnClickListener(null);
        inviteVisitorsView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        this.target = null;
    }
}
