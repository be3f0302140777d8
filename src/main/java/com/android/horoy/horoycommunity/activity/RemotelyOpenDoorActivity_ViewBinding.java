/*
 * Attaches the activity's rcv field to the RecyclerView with id rcv inside the given source view
 * and clears it on unbind; target is nulled by the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class RemotelyOpenDoorActivity_ViewBinding<T extends RemotelyOpenDoorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RemotelyOpenDoorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv = null;

    this.target = null;
  }
}
