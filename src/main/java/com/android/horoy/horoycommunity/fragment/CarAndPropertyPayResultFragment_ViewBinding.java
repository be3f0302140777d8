/*
 * Looks up the result TextView in the inflated layout and assigns it to the fragment, throwing if
 * the view is absent. unbind clears the field and throws if it is called a second time.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class CarAndPropertyPayResultFragment_ViewBinding<T extends CarAndPropertyPayResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarAndPropertyPayResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the id exists and casts the view to TextView.
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_result = null;

    this.target = null;
  }
}
