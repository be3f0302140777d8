/*
 * Holds the BaseListFragment reference for its bindings; no views are bound here, and unbind()
 * clears the reference once, then throws IllegalStateException on any later call.
 */
package com.velriria.horoysdk.framework.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public BaseListFragment_ViewBinding(T target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public BaseListFragment_ViewBinding(T target, Context context) {
    this.target = target;

  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
