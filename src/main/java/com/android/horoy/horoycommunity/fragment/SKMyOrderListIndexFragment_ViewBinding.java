/*
 * Butter Knife binder for SKMyOrderListIndexFragment. The constructor looks up indicator and
 * viewpager in the given root view and assigns them to the target, failing if either id is missing
 * or has the wrong type. unbind sets both fields and the target to null, and a second unbind
 * throws IllegalStateException.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;

public class SKMyOrderListIndexFragment_ViewBinding<T extends SKMyOrderListIndexFragment> implements Unbinder {
	protected T target;

	@UiThread
	public SKMyOrderListIndexFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CaterpillarIndicator.class);
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.indicator = null;
		target.viewpager = null;

		this.target = null;
	}
}
