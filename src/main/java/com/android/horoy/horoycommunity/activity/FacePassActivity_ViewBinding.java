/*
 * Binds FacePassActivity's annotated view fields from a root view and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type. unbind nulls
 * every field and then drops the target, so a second unbind throws IllegalStateException.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class FacePassActivity_ViewBinding<T extends FacePassActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  protected T target;

  @UiThread
  public FacePassActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type, so the layout must contain all seven ids.
    target.submit_face_pass_rl = Utils.findRequiredViewAsType(source, R.id.submit_face_pass_rl, "field 'submit_face_pass_rl'", RelativeLayout.class);
    target.iv_face_pass = Utils.findRequiredViewAsType(source, R.id.iv_face_pass, "field 'iv_face_pass'", ImageView.class);
    target.registration_face_pass_btn = Utils.findRequiredViewAsType(source, R.id.registration_face_pass_btn, "field 'registration_face_pass_btn'", TextView.class);
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
    target.select_image_btn = Utils.findRequiredViewAsType(source, R.id.select_image_btn, "field 'select_image_btn'", TextView.class);
    target.submit_image_btn = Utils.findRequiredViewAsType(source, R.id.submit_image_btn, "field 'submit_image_btn'", TextView.class);
    target.registration_failed_tv = Utils.findRequiredViewAsType(source, R.id.registration_failed_tv, "field 'registration_failed_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submit_face_pass_rl = null;
    target.iv_face_pass = null;
    target.registration_face_pass_btn = null;
    target.no_data_tv = null;
    target.select_image_btn = null;
    target.submit_image_btn = null;
    target.registration_failed_tv = null;

    this.target = null;
  }
}
