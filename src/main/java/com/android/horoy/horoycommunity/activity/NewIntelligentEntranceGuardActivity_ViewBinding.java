/*
 * Binds views for NewIntelligentEntranceGuardActivity. The constructor stores ll_scaned_dev and
 * open_bluetooth in the target's fields, and sends clicks on open_bluetooth and btn_dev to
 * target.onClick through debouncing listeners. unbind clears those fields and listeners and can
 * succeed only once.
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

@SuppressWarnings("UnusedDeclaration")
public class NewIntelligentEntranceGuardActivity_ViewBinding<T extends NewIntelligentEntranceGuardActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. btn_dev has no field
   * on the target, so only this reference reaches it.
   */
  private View openBluetoothView;

  private View devButtonView;

  @UiThread
  public NewIntelligentEntranceGuardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing or the view has the wrong type. The text
    // names the field in that error.
    target.ll_scaned_dev = Utils.findRequiredViewAsType(source, R.id.ll_scaned_dev, "field 'll_scaned_dev'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_bluetooth, "field 'open_bluetooth' and method 'onClick'");
    target.open_bluetooth = Utils.castView(view, R.id.open_bluetooth, "field 'open_bluetooth'", TextView.class);
    openBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dev, "method 'onClick'");
    devButtonView = view;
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
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_scaned_dev = null;
    target.open_bluetooth = null;

    openBluetoothView.setOnClickListener(null);
    openBluetoothView = null;
    devButtonView.setOnClickListener(null);
    devButtonView = null;

    this.target = null;
  }
}
