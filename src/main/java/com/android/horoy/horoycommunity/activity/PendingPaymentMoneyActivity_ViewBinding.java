/*
 * Generated binder that fills the activity's submit-button field from the inflated view and clears
 * it again on unbind.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class PendingPaymentMoneyActivity_ViewBinding<T extends PendingPaymentMoneyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PendingPaymentMoneyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the layout or the view is not a
    // TextView.
    target.pay_amount_money_submit = Utils.findRequiredViewAsType(source, R.id.pay_amount_money_submit, "field 'pay_amount_money_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pay_amount_money_submit = null;

    this.target = null;
  }
}
