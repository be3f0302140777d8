/*
 * Binds the enroll-info fragment's nine view fields from its inflated layout and routes taps on
 * the status button to the fragment's onClick. unbind clears the fields, detaches that listener
 * and drops the target, and it may run only once.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;

public class CommunityActivityEnrollInfoFragment_ViewBinding<T extends CommunityActivityEnrollInfoFragment> implements Unbinder {
    protected T target;
    private View tvStatusView;

    @UiThread
    public CommunityActivityEnrollInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The QR image is looked up by iv_qr_code but stored in zxing_image; each lookup throws if
        // the id is absent or the view has another class.
        target.zxing_image = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'zxing_image'", ImageView.class);
        target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
        // Only the status view gets a listener, matching the single id in the fragment's OnClick
        // annotation; nothing here wires the reload id.
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClick'");
        target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", ButtonBgUi.class);
        // Kept so unbind can detach the listener after the fragment's tv_status has been nulled.
        tvStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_enroll = Utils.findRequiredViewAsType(source, R.id.tv_enroll, "field 'tv_enroll'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_enroll_count = Utils.findRequiredViewAsType(source, R.id.tv_enroll_count, "field 'tv_enroll_count'", TextView.class);
        target.ll_qr_code = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'll_qr_code'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.zxing_image = null;
        target.iv_banner = null;
        target.tv_status = null;
        target.tv_activity_title = null;
        target.tv_addr = null;
        target.tv_enroll = null;
        target.tv_time = null;
        target.tv_enroll_count = null;
        target.ll_qr_code = null;

        // Removing the listener also drops its reference to the fragment.
        tvStatusView.setOnClickListener(null);
        tvStatusView = null;

        this.target = null;
    }
}
