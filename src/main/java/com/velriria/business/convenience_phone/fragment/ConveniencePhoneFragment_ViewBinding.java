/*
 * Binds ConveniencePhoneFragment's views for one inflated layout. The constructor looks up each
 * required view by id in the source view, assigns it to the matching package-private field of the
 * target, and attaches debounced click listeners to the phone and reload buttons that forward to
 * target.onClick. unbind reverses this: it clears the view fields, detaches both listeners and
 * drops the target. A second unbind throws because the target is already null.
 */
package com.velriria.business.convenience_phone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.business.convenience_phone.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.HoroyPagerSlidingTabStrip;

public class ConveniencePhoneFragment_ViewBinding<T extends ConveniencePhoneFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the phone button.
   */
  private View phoneClickView;

  private View reloadClickView;

  @UiThread
  public ConveniencePhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required view that is absent or of the wrong type makes the lookup throw, with the
    // description naming the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    // One lookup serves both the bt_phone field and its click listener, which is why the
    // description mentions both.
    view = Utils.findRequiredView(source, R.id.bt_phone, "field 'bt_phone' and method 'onClick'");
    target.bt_phone = Utils.castView(view, R.id.bt_phone, "field 'bt_phone'", ButtonBgUi.class);
    phoneClickView = view;
    // The debouncing listener lets only one of several rapid taps reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", HoroyPagerSlidingTabStrip.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // The reload button gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.bt_reload, "method 'onClick'");
    reloadClickView = view;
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
    // Guards against a second unbind, since the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.bt_phone = null;
    target.iv_phone = null;
    target.tv_phone = null;
    target.tabView = null;
    target.view_pager = null;

    // Listeners are removed so the views no longer hold references to the target through the
    // anonymous classes.
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    reloadClickView.setOnClickListener(null);
    reloadClickView = null;

    this.target = null;
  }
}
