/*
 * Butter Knife binding that gives the ll_phone and ll_name views debounced click listeners, both
 * of which forward to target.onClick, and removes them again in unbind. The constructor throws if
 * either id is missing under source. unbind can run only once: it nulls target, so a second call
 * throws IllegalStateException.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class InviteVisitorsActivity_ViewBinding<T extends InviteVisitorsActivity> implements Unbinder {
  protected T target;

  private View phoneView;

  private View nameView;

  @UiThread
  public InviteVisitorsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    nameView = view;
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

    // The listener is detached before the reference is dropped, so a click that arrives after
    // unbind cannot reach the activity.
    phoneView.setOnClickListener(null);
    phoneView = null;
    nameView.setOnClickListener(null);
    nameView = null;

    this.target = null;
  }
}
