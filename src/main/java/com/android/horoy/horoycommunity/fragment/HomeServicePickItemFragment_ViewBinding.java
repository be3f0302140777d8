/*
 * Links the fragment's two RecyclerView fields to the views with the same ids in the inflated
 * layout, and clears them again on unbind. findRequiredViewAsType looks up each view by id and
 * casts it to RecyclerView.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class HomeServicePickItemFragment_ViewBinding<T extends HomeServicePickItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeServicePickItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcv_service_type = Utils.findRequiredViewAsType(source, R.id.rcv_service_type, "field 'rcv_service_type'", RecyclerView.class);
    target.rcv_equipment = Utils.findRequiredViewAsType(source, R.id.rcv_equipment, "field 'rcv_equipment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once. A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv_service_type = null;
    target.rcv_equipment = null;

    this.target = null;
  }
}
