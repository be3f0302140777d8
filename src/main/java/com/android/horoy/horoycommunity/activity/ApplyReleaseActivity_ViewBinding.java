/*
 * Connects the release form's photo picker field and its date and house rows to the activity. The
 * constructor assigns pick_photo_view and routes taps on both rows through debouncing listeners to
 * target.onClick. unbind clears the field, both listeners and the target, and throws if called
 * again. The add and submit views are not bound here; the activity attaches those itself.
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

public class ApplyReleaseActivity_ViewBinding<T extends ApplyReleaseActivity> implements Unbinder {
  protected T target;

  private View viewLlDate;

  private View viewLlHouse;

  @UiThread
  public ApplyReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the view is missing or is not a PickMultiPhotoView.
    target.pick_photo_view = Utils.findRequiredViewAsType(source, R.id.pick_photo_view, "field 'pick_photo_view'", PickMultiPhotoView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    viewLlDate = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pick_photo_view = null;

    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewLlHouse.setOnClickListener(null);
    viewLlHouse = null;

    this.target = null;
  }
}
