/*
 * Binds the optional header views of SKCouponListFragment from a source view and wires a debounced
 * click on bt_set_remind to the fragment's onClick. The listener is attached only when that view
 * exists, and it is remembered so unbind can detach it. Any header view absent from the source
 * leaves its field null. unbind clears all seven fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class SKCouponListFragment_ViewBinding<T extends SKCouponListFragment> implements Unbinder {
    protected T target;

    private View clickView;

    @UiThread
    public SKCouponListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A plain findViewById with no type check, so layout_container may be any View or null.
        target.layout_header_container = source.findViewById(R.id.layout_container);
        target.tv_header_title = Utils.findOptionalViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        target.tv_hour = Utils.findOptionalViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
        target.tv_min = Utils.findOptionalViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
        target.tv_sec = Utils.findOptionalViewAsType(source, R.id.tv_sec, "field 'tv_sec'", TextView.class);

        View considerView = source.findViewById(R.id.bt_set_remind);
        // castView gets the found view, which may be null for this optional binding; the click
        // listener below is attached only when the view exists.
        target.bt_set_remind = Utils.castView(considerView, R.id.bt_set_remind, "field 'bt_set_remind'", TextView.class);
        if (considerView != null) {
            clickView = considerView;
            // The debouncing listener drops rapid repeat clicks, so each burst sends only one
            // target.onClick.
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        target.layout_countdown_time = Utils.findOptionalViewAsType(source, R.id.layout_countdown_time, "field 'layout_countdown_time'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; calling it a second time fails instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.layout_header_container = null;
        target.tv_header_title = null;
        target.tv_hour = null;
        target.tv_min = null;
        target.tv_sec = null;
        target.bt_set_remind = null;
        target.layout_countdown_time = null;

        if (clickView != null) {
            // Detaches the listener so the view no longer holds the fragment through it.
            clickView.setOnClickListener(null);
            clickView = null;
        }

        this.target = null;
    }
}
