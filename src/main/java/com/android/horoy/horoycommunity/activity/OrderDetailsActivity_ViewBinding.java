/*
 * Binds OrderDetailsActivity's annotated views. The constructor assigns listviewb, bt_order_plus,
 * bt_cancel and layout_btns from source, and sends clicks on both buttons to target.onClick
 * through debouncing listeners, matching the ids in its @OnClick. unbind nulls those fields,
 * removes the listeners and clears target, so it can succeed only once.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;

@SuppressWarnings("UnusedDeclaration")
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View orderPlusView;

  private View cancelView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listviewb = Utils.findRequiredViewAsType(source, R.id.listviewb, "field 'listviewb'", ListView.class);
    // One lookup serves both the field and the listener. castView then checks that the view is a
    // ButtonBgUi.
    view = Utils.findRequiredView(source, R.id.bt_order_plus, "field 'bt_order_plus' and method 'onClick'");
    target.bt_order_plus = Utils.castView(view, R.id.bt_order_plus, "field 'bt_order_plus'", ButtonBgUi.class);
    orderPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onClick'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", ButtonBgUi.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_btns is bound as a plain View and gets no click listener.
    target.layout_btns = Utils.findRequiredView(source, R.id.layout_btns, "field 'layout_btns'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listviewb = null;
    target.bt_order_plus = null;
    target.bt_cancel = null;
    target.layout_btns = null;

    orderPlusView.setOnClickListener(null);
    orderPlusView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
