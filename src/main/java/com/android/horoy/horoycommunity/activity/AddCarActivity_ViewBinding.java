/*
 * Connects the ll_park view of an AddCarActivity to its onClick through a debouncing click
 * listener, keeping that view so unbind can detach the listener later.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class AddCarActivity_ViewBinding<T extends AddCarActivity> implements Unbinder {
    protected T target;
    private View llParkView;

    @UiThread
    public AddCarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_park, "method 'onClick'");
        llParkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first unbind clears target, so a second call throws instead of touching released
        // views.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        llParkView.setOnClickListener(null);
        llParkView = null;

        this.target = null;
    }
}
