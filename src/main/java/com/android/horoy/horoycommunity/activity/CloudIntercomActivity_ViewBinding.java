/*
 * Binds CloudIntercomActivity's @BindView fields. The constructor looks up each required view by
 * id in source, checks its type, and uses the field name in the error message; unbind sets every
 * field and the target to null.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.zcw.togglebutton.ToggleButton;

public class CloudIntercomActivity_ViewBinding<T extends CloudIntercomActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CloudIntercomActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, with the quoted field description, if the id is missing or the
    // view has another type.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.no_record_layout = Utils.findRequiredViewAsType(source, R.id.no_record_layout, "field 'no_record_layout'", LinearLayout.class);
    target.record_layout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'record_layout'", LinearLayout.class);
    target.housing_trust_name = Utils.findRequiredViewAsType(source, R.id.housing_trust_name, "field 'housing_trust_name'", TextView.class);
    target.tbt_start_page = Utils.findRequiredViewAsType(source, R.id.tbt_start_page, "field 'tbt_start_page'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.rcv = null;
    target.no_record_layout = null;
    target.record_layout = null;
    target.housing_trust_name = null;
    target.tbt_start_page = null;

    this.target = null;
  }
}
