/*
 * Connects the coupon index fragment's three week buttons and its pager to views in the inflated
 * layout, and routes clicks on the buttons to the fragment's onClick. The constructor fills the
 * fragment's fields and installs listeners; unbind reverses that once, clearing fields, listeners
 * and its own references.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.YdjyViewPager;

public class SKCouponListIndexFragment_ViewBinding<T extends SKCouponListIndexFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the next two fields serve the same purpose.
   */
  private View viewBtThisWeek;

  private View viewBtNextWeek;

  private View viewBtPastWeek;

  @UiThread
  public SKCouponListIndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a ButtonBgUi; the description string names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.bt_this_week, "field 'bt_this_week' and method 'onClick'");
    target.bt_this_week = Utils.castView(view, R.id.bt_this_week, "field 'bt_this_week'", ButtonBgUi.class);
    viewBtThisWeek = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards a single click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_week, "field 'bt_next_week' and method 'onClick'");
    target.bt_next_week = Utils.castView(view, R.id.bt_next_week, "field 'bt_next_week'", ButtonBgUi.class);
    viewBtNextWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_past_week, "field 'bt_past_week' and method 'onClick'");
    target.bt_past_week = Utils.castView(view, R.id.bt_past_week, "field 'bt_past_week'", ButtonBgUi.class);
    viewBtPastWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", YdjyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_this_week = null;
    target.bt_next_week = null;
    target.bt_past_week = null;
    target.viewpager = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    viewBtThisWeek.setOnClickListener(null);
    viewBtThisWeek = null;
    viewBtNextWeek.setOnClickListener(null);
    viewBtNextWeek = null;
    viewBtPastWeek.setOnClickListener(null);
    viewBtPastWeek = null;

    this.target = null;
  }
}
