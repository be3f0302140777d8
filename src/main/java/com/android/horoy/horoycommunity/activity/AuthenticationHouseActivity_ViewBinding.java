/*
 * Connects AuthenticationHouseActivity to its layout. The constructor finds the required views in
 * source and stores two of them on the target. It routes clicks from five views to the target's
 * single onClick and keeps each of those views in a private field. unbind reverses this work and
 * clears target, so it can run only once per binding; a second call throws IllegalStateException.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.RightEdtLayout;

public class AuthenticationHouseActivity_ViewBinding<T extends AuthenticationHouseActivity> implements Unbinder {
  protected T target;

  /**
   * The five private view fields exist so that unbind can detach listeners, including from views
   * that are never stored on the target.
   */
  private View viewLayoutIdType;

  private View viewLlHouse;

  private View viewLlIdentiry;

  private View viewRlName;

  private View viewLayoutId;

  @UiThread
  public AuthenticationHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if layout_et_id is missing or is not a RightEdtLayout, so a
    // layout change that drops it fails as soon as the binding is built.
    target.layout_et_id = Utils.findRequiredViewAsType(source, R.id.layout_et_id, "field 'layout_et_id'", RightEdtLayout.class);
    // One lookup serves two purposes: layout_id_type is stored on the target and also given a
    // click handler.
    view = Utils.findRequiredView(source, R.id.layout_id_type, "field 'layout_id_type' and method 'onClick'");
    target.layout_id_type = view;
    viewLayoutIdType = view;
    // Every handler forwards to the same onClick, so the target must tell the views apart by id,
    // and DebouncingOnClickListener drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house, "method 'onClick'");
    viewLlHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identiry, "method 'onClick'");
    viewLlIdentiry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    viewRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_id, "method 'onClick'");
    viewLayoutId = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_et_id = null;
    target.layout_id_type = null;

    // The listeners are set to null before the fields are dropped, so the views stop holding
    // handlers that reference the target.
    viewLayoutIdType.setOnClickListener(null);
    viewLayoutIdType = null;
    viewLlHouse.setOnClickListener(null);
    viewLlHouse = null;
    viewLlIdentiry.setOnClickListener(null);
    viewLlIdentiry = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewLayoutId.setOnClickListener(null);
    viewLayoutId = null;

    this.target = null;
  }
}
