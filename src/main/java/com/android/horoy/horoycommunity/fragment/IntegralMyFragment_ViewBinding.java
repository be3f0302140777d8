/*
 * Binds a debouncing click listener on the title's right text view that forwards to
 * IntegralMyFragment.onClick, and removes it again on unbind.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class IntegralMyFragment_ViewBinding<T extends IntegralMyFragment> implements Unbinder {
  protected T target;

  private View titleRightView;

  @UiThread
  public IntegralMyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    titleRightView = view;
    // Only tv_title_right is wired here; the header's exchange button gets its listener from the
    // fragment itself.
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
