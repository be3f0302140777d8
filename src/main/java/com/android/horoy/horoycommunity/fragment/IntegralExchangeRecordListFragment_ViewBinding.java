/*
 * Routes clicks on the title's right text view to IntegralExchangeRecordListFragment.onClick
 * through a debouncing listener, and detaches that listener on unbind.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class IntegralExchangeRecordListFragment_ViewBinding<T extends IntegralExchangeRecordListFragment> implements Unbinder {
  protected T target;

  private View titleRightView;

  @UiThread
  public IntegralExchangeRecordListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No field is bound here, only the click method; the view is kept so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here target is the field itself; it is cleared last, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
