/*
 * Connects BillDetailsActivity's pay button to its onClick. The constructor finds the required
 * bill_detail_click view, throwing if it is absent, and sets a debouncing listener that forwards
 * taps. unbind detaches that listener and clears target, and a second unbind throws
 * IllegalStateException.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class BillDetailsActivity_ViewBinding<T extends BillDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the button.
   */
  private View viewBillDetailClick;

  @UiThread
  public BillDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bill_detail_click, "method 'onClick'");
    viewBillDetailClick = view;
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

    viewBillDetailClick.setOnClickListener(null);
    viewBillDetailClick = null;

    this.target = null;
  }
}
