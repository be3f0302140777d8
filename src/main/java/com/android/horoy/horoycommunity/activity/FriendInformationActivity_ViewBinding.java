/*
 * Binds FriendInformationActivity's single annotated field, iv_official, from a root view and
 * releases it in unbind. The lookup throws if the id is missing or the view is not an ImageView. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class FriendInformationActivity_ViewBinding<T extends FriendInformationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  protected T target;

  @UiThread
  public FriendInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_official = null;

    this.target = null;
  }
}
