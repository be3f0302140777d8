/*
 * Assigns the fragment's indicator and viewpager fields from the inflated view by id. unbind
 * clears them, and a second unbind throws IllegalStateException.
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

public class CommunityActivityMyEnrollIndexFragment_ViewBinding<T extends CommunityActivityMyEnrollIndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityActivityMyEnrollIndexFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when this id is missing from the
    // layout.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CaterpillarIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.viewpager = null;

    this.target = null;
  }
}
