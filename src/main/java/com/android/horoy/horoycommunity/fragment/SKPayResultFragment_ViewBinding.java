/*
 * Binds SKPayResultFragment's views and routes its two button clicks to the fragment's onClick.
 * The constructor fills the fragment's fields from the inflated layout and keeps both buttons so
 * unbind can detach their listeners later. unbind may run only once per binding.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;

public class SKPayResultFragment_ViewBinding<T extends SKPayResultFragment> implements Unbinder {
  protected T target;

  private View checkOrderView;

  private View backHomeView;

  @UiThread
  public SKPayResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // The raw view is kept in checkOrderView because unbind must clear its listener after the
    // target's field is already null.
    view = Utils.findRequiredView(source, R.id.bt_check_order, "field 'bt_check_order' and method 'onClick'");
    target.bt_check_order = Utils.castView(view, R.id.bt_check_order, "field 'bt_check_order'", ButtonBgUi.class);
    checkOrderView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick, so one tap
    // starts only one order screen or one finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back_home, "field 'bt_back_home' and method 'onClick'");
    target.bt_back_home = Utils.castView(view, R.id.bt_back_home, "field 'bt_back_home'", ButtonBgUi.class);
    backHomeView = view;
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
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_result = null;
    target.tv_msg = null;
    target.tv_amount = null;
    target.bt_check_order = null;
    target.bt_back_home = null;

    // Removing the listeners drops the anonymous classes' reference to target, so a detached
    // button no longer calls the fragment.
    checkOrderView.setOnClickListener(null);
    checkOrderView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;

    this.target = null;
  }
}
