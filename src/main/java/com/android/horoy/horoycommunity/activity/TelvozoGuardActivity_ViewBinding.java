/*
 * Butter Knife binding that fills the activity's ll_scaned_dev and fl_image_qr fields and routes
 * debounced clicks from open_bluetooth and btn_dev to its onClick, which chooses the action by
 * view id. unbind reverses all four bindings and throws on a second call.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

/**
 * Wires the two bound fields and the two click targets of TelvozoGuardActivity; every id must exist
 * in the layout or construction throws.
 */
public class TelvozoGuardActivity_ViewBinding<T extends TelvozoGuardActivity> implements Unbinder {
  protected T target;

  private View openBluetoothView;

  private View devButtonView;

  @UiThread
  public TelvozoGuardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The cast to the requested type is checked here, so a view with a mismatched type fails at
    // bind time rather than when it is used.
    target.ll_scaned_dev = Utils.findRequiredViewAsType(source, R.id.ll_scaned_dev, "field 'll_scaned_dev'", LinearLayout.class);
    target.fl_image_qr = Utils.findRequiredViewAsType(source, R.id.fl_image_qr, "field 'fl_image_qr'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.open_bluetooth, "method 'onClick'");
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields as well as the listener views drops every reference this
    // binding set.
    target.ll_scaned_dev = null;
    target.fl_image_qr = null;
    openBluetoothView.setOnClickListener(null);
    openBluetoothView = null;
    devButtonView.setOnClickListener(null);
    devButtonView = null;

    this.target = null;
  }
}
