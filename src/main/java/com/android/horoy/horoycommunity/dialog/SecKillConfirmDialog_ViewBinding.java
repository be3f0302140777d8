/*
 * Connects a SecKillConfirmDialog to its inflated layout. The constructor finds each required view
 * by id, casts it and assigns it to the target's field, and gives the image, add, reduce and OK
 * views a debounced listener that forwards to the target's onClick. unbind clears all ten fields,
 * detaches the four listeners and then clears the target, so it may run only once.
 */
package com.android.horoy.horoycommunity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.MImageView;

public class SecKillConfirmDialog_ViewBinding<T extends SecKillConfirmDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the four clickable views after the target's fields are nulled.
   */
  private View imageClickView;
  private View addClickView;
  private View reduceClickView;
  private View okClickView;

  @UiThread
  public SecKillConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout, naming the field and method in the message. The
    // view is looked up once, then cast, so a single lookup serves both the field and the
    // listener.
    View image = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(image, R.id.iv_image, "field 'iv_image'", MImageView.class);
    imageClickView = image;
    // Clicks arriving before the main thread re-enables the debouncer after the previous click are
    // dropped, so a double tap on OK confirms once.
    image.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rcv_sku = Utils.findRequiredViewAsType(source, R.id.rcv_sku, "field 'rcv_sku'", RecyclerView.class);
    target.tv_count_str = Utils.findRequiredViewAsType(source, R.id.tv_count_str, "field 'tv_count_str'", TextView.class);
    View add = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onClick'");
    target.bt_add = Utils.castView(add, R.id.bt_add, "field 'bt_add'", TextView.class);
    addClickView = add;
    add.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    View reduce = Utils.findRequiredView(source, R.id.bt_reduce, "field 'bt_reduce' and method 'onClick'");
    target.bt_reduce = Utils.castView(reduce, R.id.bt_reduce, "field 'bt_reduce'", TextView.class);
    reduceClickView = reduce;
    reduce.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View ok = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(ok, R.id.bt_ok, "field 'bt_ok'", ButtonBgUi.class);
    okClickView = ok;
    ok.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.tv_name = null;
    target.tv_original_price = null;
    target.tv_price = null;
    target.rcv_sku = null;
    target.tv_count_str = null;
    target.bt_add = null;
    target.tv_count = null;
    target.bt_reduce = null;
    target.bt_ok = null;

    // Removing the listeners stops these views from calling back into the dialog object after
    // unbinding.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    reduceClickView.setOnClickListener(null);
    reduceClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;

    this.target = null;
  }
}
