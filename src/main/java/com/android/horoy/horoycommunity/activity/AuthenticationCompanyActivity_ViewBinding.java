/*
 * Binds the activity's photo-picker field and sends taps on the name, company and position rows to
 * target.onClick through debouncing listeners. It keeps each row view so unbind can detach its
 * listener. unbind clears the field and the listeners and then drops the target, so a second call
 * throws.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;

public class AuthenticationCompanyActivity_ViewBinding<T extends AuthenticationCompanyActivity> implements Unbinder {
  protected T target;

  private View nameLayout;

  private View companyLayout;

  private View positionLayout;

  @UiThread
  public AuthenticationCompanyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so the
    // layout must contain this picker.
    target.pick_multi_photo_view = Utils.findRequiredViewAsType(source, R.id.pick_multi_photo_view, "field 'pick_multi_photo_view'", PickMultiPhotoView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    nameLayout = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on a row does not open
    // two dialogs or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    companyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position, "method 'onClick'");
    positionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, which makes a second call fail here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pick_multi_photo_view = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    nameLayout.setOnClickListener(null);
    nameLayout = null;
    companyLayout.setOnClickListener(null);
    companyLayout = null;
    positionLayout.setOnClickListener(null);
    positionLayout = null;

    this.target = null;
  }
}
