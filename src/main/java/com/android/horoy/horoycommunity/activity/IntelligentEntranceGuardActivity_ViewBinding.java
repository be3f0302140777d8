/*
 * Binds views and click handlers for IntelligentEntranceGuardActivity. The constructor looks up
 * required views in source and assigns the target's fields. It attaches debounced click listeners
 * to the open-bluetooth and device buttons, which forward to the target's onClick. It keeps those
 * two views so unbind can detach their listeners and null the target's fields.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class IntelligentEntranceGuardActivity_ViewBinding<T extends IntelligentEntranceGuardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; btnDevView below serves the same purpose.
   */
  private View openBluetoothView;

  private View btnDevView;

  @UiThread
  public IntelligentEntranceGuardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequired helpers throw if the id is absent from source, quoting the given
    // description in the message.
    target.ll_scaned_dev = Utils.findRequiredViewAsType(source, R.id.ll_scaned_dev, "field 'll_scaned_dev'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_bluetooth, "field 'open_bluetooth' and method 'onClick'");
    target.open_bluetooth = Utils.castView(view, R.id.open_bluetooth, "field 'open_bluetooth'", TextView.class);
    openBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dev, "method 'onClick'");
    btnDevView = view;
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
    // A second unbind fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_scaned_dev = null;
    target.open_bluetooth = null;

    openBluetoothView.setOnClickListener(null);
    openBluetoothView = null;
    btnDevView.setOnClickListener(null);
    btnDevView = null;

    this.target = null;
  }
}
