/*
 * Sets QrCodeDialog's image, content and title fields to the views found by id in source. Each
 * required lookup throws if its view is missing or has another type. unbind sets the fields back
 * to null and clears target.
 */
package com.velriria.horoysdk.framework.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriria.horoysdk.framework.R;

public class QrCodeDialog_ViewBinding<T extends QrCodeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public QrCodeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_qr_code = null;
    target.tv_content = null;
    target.tv_title = null;

    this.target = null;
  }
}
