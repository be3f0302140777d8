/*
 * Fills SKIndexFragment's indicator and viewpager fields and connects the back button to its
 * onClick when constructed, and unbind undoes all of this. unbind can be called only once per
 * binding.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;

public class SKIndexFragment_ViewBinding<T extends SKIndexFragment> implements Unbinder {
    protected T target;
    private View viewTitleBack;

    @UiThread
    public SKIndexFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'",
                CaterpillarIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        viewTitleBack = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap cannot call onClick twice.
        viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.indicator = null;
        target.viewpager = null;
        // Removing the listener keeps the view from holding a reference to the fragment.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        this.target = null;
    }
}
