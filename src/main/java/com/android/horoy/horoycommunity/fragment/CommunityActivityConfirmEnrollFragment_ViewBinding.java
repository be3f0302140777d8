/*
 * Binds the confirm-enroll fragment's widgets from an inflated view and wires its clickable ones
 * to the fragment. The constructor fills each of the fragment's view fields by resource id. For
 * the enroll button, enroll-time row, reduce and add buttons and address row, it also installs a
 * debounced listener that forwards to the fragment's single onClick. unbind reverses this: it
 * clears the fragment's fields, detaches those five listeners and drops the target, so it can run
 * only once after construction.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.MImageView;

public class CommunityActivityConfirmEnrollFragment_ViewBinding<T extends CommunityActivityConfirmEnrollFragment> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Kept apart from the fragment's bt_enroll field so unbind can still detach the listener after
     * the fragment fields have been nulled; the four fields below serve the same purpose for their
     * views.
     */
    private View btEnrollView;
    private View layoutEnrollTimeView;
    private View btReduceView;
    private View layoutAddrView;
    private View btAddView;

    @UiThread
    public CommunityActivityConfirmEnrollFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", MImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_enroll = Utils.findRequiredViewAsType(source, R.id.tv_enroll, "field 'tv_enroll'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_user_addr = Utils.findRequiredViewAsType(source, R.id.tv_user_addr, "field 'tv_user_addr'", TextView.class);
        target.tv_enroll_time = Utils.findRequiredViewAsType(source, R.id.tv_enroll_time, "field 'tv_enroll_time'", TextView.class);
        target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
        // Looked up as a plain View first because the same reference is both cast into the
        // fragment field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.bt_enroll, "field 'bt_enroll' and method 'onClick'");
        target.bt_enroll = Utils.castView(view, R.id.bt_enroll, "field 'bt_enroll'", ButtonBgUi.class);
        btEnrollView = view;
        // The debounced listener collapses rapid repeated taps into one call; every clickable view
        // here routes to the same target.onClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_enroll_time, "field 'layout_enroll_time' and method 'onClick'");
        target.layout_enroll_time = Utils.castView(view, R.id.layout_enroll_time, "field 'layout_enroll_time'", ViewGroup.class);
        layoutEnrollTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'bt_reduce' and method 'onClick'");
        target.bt_reduce = Utils.castView(view, R.id.bt_reduce, "field 'bt_reduce'", TextView.class);
        btReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_enroll_count = Utils.findRequiredViewAsType(source, R.id.tv_enroll_count, "field 'tv_enroll_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onClick'");
        target.bt_add = Utils.castView(view, R.id.bt_add, "field 'bt_add'", TextView.class);
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The illustration text, count layout and drop-down image are bound as plain fields with
        // no click handling.
        target.tv_enroll_illustration = Utils.findRequiredViewAsType(source, R.id.tv_enroll_illustration, "field 'tv_enroll_illustration'", TextView.class);
        target.layout_enroll_count = Utils.findRequiredViewAsType(source, R.id.layout_enroll_count, "field 'layout_enroll_count'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.layout_addr, "field 'layout_addr' and method 'onClick'");
        target.layout_addr = Utils.castView(view, R.id.layout_addr, "field 'layout_addr'", ViewGroup.class);
        layoutAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_drop_down = Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'iv_drop_down'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can clear a binding only once; a repeat call fails here instead of reaching the
        // listener fields below, which are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these means the fragment no longer holds the views after unbind, and any later
        // access to them sees null.
        target.iv_banner = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_enroll = null;
        target.tv_addr = null;
        target.et_name = null;
        target.et_phone = null;
        target.tv_user_addr = null;
        target.tv_enroll_time = null;
        target.tv_question = null;
        target.et_answer = null;
        target.bt_enroll = null;
        target.layout_enroll_time = null;
        target.bt_reduce = null;
        target.tv_enroll_count = null;
        target.bt_add = null;
        target.tv_enroll_illustration = null;
        target.layout_enroll_count = null;
        target.layout_addr = null;
        target.iv_drop_down = null;

        // Listeners are removed through the binding's own references because the fragment fields
        // were nulled just above; removing them also drops each listener's reference to the
        // fragment.
        btEnrollView.setOnClickListener(null);
        btEnrollView = null;
        layoutEnrollTimeView.setOnClickListener(null);
        layoutEnrollTimeView = null;
        btReduceView.setOnClickListener(null);
        btReduceView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
        layoutAddrView.setOnClickListener(null);
        layoutAddrView = null;

        // Cleared last so that the check at the top rejects any further unbind.
        this.target = null;
    }
}
