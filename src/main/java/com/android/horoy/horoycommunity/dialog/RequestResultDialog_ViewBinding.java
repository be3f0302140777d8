/*
 * Connects a RequestResultDialog to its inflated layout. The constructor looks up the image,
 * title, subtitle and bottom-button views and assigns them to the target, and sends bottom-button
 * clicks to the target's onClick. unbind undoes both and may run only once.
 */
package com.android.horoy.horoycommunity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class RequestResultDialog_ViewBinding<T extends RequestResultDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's bt_bottom field has been nulled.
   */
  private View bottomClickView;

  @UiThread
  public RequestResultDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    View bottom = Utils.findRequiredView(source, R.id.bt_bottom, "field 'bt_bottom' and method 'onClick'");
    target.bt_bottom = Utils.castView(bottom, R.id.bt_bottom, "field 'bt_bottom'", TextView.class);
    bottomClickView = bottom;
    // Debouncing drops clicks that arrive before the main thread re-enables it after the previous
    // click, so a double tap calls onClick once.
    bottom.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.tv_title = null;
    target.tv_sub_title = null;
    target.bt_bottom = null;

    bottomClickView.setOnClickListener(null);
    bottomClickView = null;

    this.target = null;
  }
}
