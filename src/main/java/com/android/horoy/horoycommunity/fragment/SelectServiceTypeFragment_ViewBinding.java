/*
 * Links a SelectServiceTypeFragment's four view fields to the views with matching ids inside
 * source, and clears them on unbind. The constructor lets Utils fail when an id is missing; the
 * two list fields are also checked to be RecyclerViews.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class SelectServiceTypeFragment_ViewBinding<T extends SelectServiceTypeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectServiceTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcv_service_type = Utils.findRequiredViewAsType(source, R.id.rcv_service_type, "field 'rcv_service_type'", RecyclerView.class);
    target.rcv_equipment = Utils.findRequiredViewAsType(source, R.id.rcv_equipment, "field 'rcv_equipment'", RecyclerView.class);
    target.equipment_layout = Utils.findRequiredView(source, R.id.equipment_layout, "field 'equipment_layout'");
    target.equipment_divider = Utils.findRequiredView(source, R.id.equipment_divider, "field 'equipment_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv_service_type = null;
    target.rcv_equipment = null;
    target.equipment_layout = null;
    target.equipment_divider = null;

    this.target = null;
  }
}
