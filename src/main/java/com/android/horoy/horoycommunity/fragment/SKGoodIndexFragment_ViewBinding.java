/*
 * Binds SKGoodIndexFragment's tab strip and pager to views in its layout and forwards reload
 * button clicks to the fragment's onClick. The reload button is not stored on the fragment; this
 * class keeps it only to detach its listener in unbind, which can run once.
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
import com.velriria.horoysdk.framework.view.HoroyPagerSlidingTabStrip;

public class SKGoodIndexFragment_ViewBinding<T extends SKGoodIndexFragment> implements Unbinder {
  protected T target;

  private View viewBtReload;

  @UiThread
  public SKGoodIndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", HoroyPagerSlidingTabStrip.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // Only the click method is bound for this id, so the view is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.bt_reload, "method 'onClick'");
    viewBtReload = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.view_pager = null;

    viewBtReload.setOnClickListener(null);
    viewBtReload = null;

    this.target = null;
  }
}
