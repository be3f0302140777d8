/*
 * Connects MineFragment's layout to its fields and its click handler. The constructor looks up the
 * three bound views and twelve clickable views. Each clickable view gets a debouncing listener
 * that forwards to target.onClick. The clickable views are kept so unbind can remove those
 * listeners and clear the target's fields. unbind works once; a second call throws because the
 * target has already been cleared.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Null after unbind; the second-call check tests exactly this.
   */
  protected T target;

  /**
   * This field and the ones below hold each clickable view only so that unbind can remove its
   * listener later.
   */
  private View viewIntegral;

  private View viewCoupon;

  private View viewSetting;

  private View viewFeedback;

  private View viewCollection;

  private View viewRelease;

  private View viewMessageCenter;

  private View viewOrders;

  private View viewSpace;

  private View viewOrder;

  private View viewEnroll;

  private View viewUser;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout change that drops one of these ids fails at bind time instead of at first use.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.mine_crop_image, "field 'cropImageView'", CircleImageView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    // bt_integral is both a field and a click source. It is found once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_integral, "field 'bt_integral' and method 'onClick'");
    target.bt_integral = Utils.castView(view, R.id.bt_integral, "field 'bt_integral'", TextView.class);
    viewIntegral = view;
    // The debouncing listener keeps a rapid double tap from calling onClick twice and opening the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only need a listener, so they are found without a cast and are not
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.my_coupon, "method 'onClick'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "method 'onClick'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_release, "method 'onClick'");
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message_center, "method 'onClick'");
    viewMessageCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_orders, "method 'onClick'");
    viewOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_space, "method 'onClick'");
    viewSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "method 'onClick'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_enroll, "method 'onClick'");
    viewEnroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user, "method 'onClick'");
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing below use the same value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these drops the fragment's references to views of a layout it no longer uses.
    target.cropImageView = null;
    target.mine_name = null;
    target.bt_integral = null;

    // Each listener is removed before its reference is dropped; afterwards the view could not be
    // reached to remove it.
    viewIntegral.setOnClickListener(null);
    viewIntegral = null;

    viewCoupon.setOnClickListener(null);
    viewCoupon = null;

    viewSetting.setOnClickListener(null);
    viewSetting = null;

    viewFeedback.setOnClickListener(null);
    viewFeedback = null;

    viewCollection.setOnClickListener(null);
    viewCollection = null;

    viewRelease.setOnClickListener(null);
    viewRelease = null;

    viewMessageCenter.setOnClickListener(null);
    viewMessageCenter = null;

    viewOrders.setOnClickListener(null);
    viewOrders = null;

    viewSpace.setOnClickListener(null);
    viewSpace = null;

    viewOrder.setOnClickListener(null);
    viewOrder = null;

    viewEnroll.setOnClickListener(null);
    viewEnroll = null;

    viewUser.setOnClickListener(null);
    viewUser = null;

    // Cleared last; from here on, another unbind throws IllegalStateException.
    this.target = null;
  }
}
