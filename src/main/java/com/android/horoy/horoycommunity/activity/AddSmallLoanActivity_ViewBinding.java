/*
 * Wires five rows of the loan form to the activity's single onClick handler and later detaches
 * them. The constructor looks up each row in the given source view and keeps a reference to it. It
 * installs a debouncing listener that forwards the tapped view to target.onClick, which tells the
 * rows apart by id. unbind may run only once after construction: it clears every listener and
 * reference, then drops the target, so a second call throws.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class AddSmallLoanActivity_ViewBinding<T extends AddSmallLoanActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from this row; the other four view fields serve
   * the same purpose.
   */
  private View viewLayoutHouse;

  private View viewLayoutPhone;

  private View viewLayoutBank;

  private View viewLayoutLoanAmount;

  private View viewLayoutDemand;

  @UiThread
  public AddSmallLoanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so all five ids must exist
    // in the inflated layout.
    view = Utils.findRequiredView(source, R.id.layout_house, "method 'onClick'");
    viewLayoutHouse = view;
    // The debouncing listener ignores rapid repeat taps after the first, so one double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    viewLayoutPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank, "method 'onClick'");
    viewLayoutBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loan_amount, "method 'onClick'");
    viewLayoutLoanAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_demand, "method 'onClick'");
    viewLayoutDemand = view;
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
    // The target doubles as the bound flag: it is non-null only between construction and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewLayoutHouse.setOnClickListener(null);
    viewLayoutHouse = null;
    viewLayoutPhone.setOnClickListener(null);
    viewLayoutPhone = null;
    viewLayoutBank.setOnClickListener(null);
    viewLayoutBank = null;
    viewLayoutLoanAmount.setOnClickListener(null);
    viewLayoutLoanAmount = null;
    viewLayoutDemand.setOnClickListener(null);
    viewLayoutDemand = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
