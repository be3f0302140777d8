/*
 * Binds the fragment's two RecyclerViews and its bottom button to view fields, and sends clicks on
 * the bottom and reload buttons to the fragment's onClick through debouncing listeners. The
 * constructor needs the inflated layout. unbind clears the fields and listeners and works only
 * once, because a second call finds no target and throws.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;

public class AllFunctionFragment_ViewBinding<T extends AllFunctionFragment> implements Unbinder {
  protected T target;

  private View btBottomView;

  private View btReloadView;

  @UiThread
  public AllFunctionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rcv_top = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcv_top'", RecyclerView.class);
    target.rcv_bottom = Utils.findRequiredViewAsType(source, R.id.rcv_bottom, "field 'rcv_bottom'", RecyclerView.class);
    // bt_bottom is both a field and a click source, so the view is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_bottom, "field 'bt_bottom' and method 'onClick'");
    target.bt_bottom = Utils.castView(view, R.id.bt_bottom, "field 'bt_bottom'", ButtonBgUi.class);
    btBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bt_reload is only a click source, so no fragment field is set, but the view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_reload, "method 'onClick'");
    btReloadView = view;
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
    // A null target means unbind already ran, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv_top = null;
    target.rcv_bottom = null;
    target.bt_bottom = null;

    btBottomView.setOnClickListener(null);
    btBottomView = null;
    btReloadView.setOnClickListener(null);
    btReloadView = null;

    this.target = null;
  }
}
