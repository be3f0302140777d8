/*
 * Assigns the banner and web view fields of an AdvertisingView from the inflated children with
 * matching ids, and clears them again on unbind.
 */
package com.velriria.horoysdk.framework.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriria.horoysdk.framework.R;

public class AdvertisingView_ViewBinding<T extends AdvertisingView> implements Unbinder {
  protected T target;

  @UiThread
  public AdvertisingView_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if a child with this id is missing or has a different type.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", BannerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BaseNativeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.bannerView = null;
    target.webView = null;

    this.target = null;
  }
}
