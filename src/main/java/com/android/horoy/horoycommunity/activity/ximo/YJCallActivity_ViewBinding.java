/*
 * Binds every @BindView field of YJCallActivity to its view in a given root by resource id, and
 * clears those fields on unbind. The constructor sets all thirteen fields at once. unbind sets
 * each field to null and then drops the target, so a second unbind fails.
 */
package com.android.horoy.horoycommunity.activity.ximo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class YJCallActivity_ViewBinding<T extends YJCallActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  protected T target;

  @UiThread
  public YJCallActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoSurface, "field 'mVideoView'", SurfaceView.class);
    target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.videoCaptureSurface, "field 'mCaptureView'", SurfaceView.class);
    target.iv_hungup = Utils.findRequiredViewAsType(source, R.id.iv_hungup, "field 'iv_hungup'", ImageView.class);
    target.iv_speaker = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'iv_speaker'", ImageView.class);
    target.iv_opendoor = Utils.findRequiredViewAsType(source, R.id.iv_opendoor, "field 'iv_opendoor'", ImageView.class);
    target.contact_picture = Utils.findRequiredViewAsType(source, R.id.contact_picture, "field 'contact_picture'", ImageView.class);
    target.iv_switch_language = Utils.findRequiredViewAsType(source, R.id.iv_switch_language, "field 'iv_switch_language'", ImageView.class);
    target.switch_language_tv = Utils.findRequiredViewAsType(source, R.id.switch_language_tv, "field 'switch_language_tv'", TextView.class);
    // These two fields are plain View, so they are looked up without a type cast.
    target.layout_two = Utils.findRequiredView(source, R.id.layout_two, "field 'layout_two'");
    target.layout_one = Utils.findRequiredView(source, R.id.layout_one, "field 'layout_one'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_speaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'tv_speaker'", TextView.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoView = null;
    target.mCaptureView = null;
    target.iv_hungup = null;
    target.iv_speaker = null;
    target.iv_opendoor = null;
    target.contact_picture = null;
    target.iv_switch_language = null;
    target.switch_language_tv = null;
    target.layout_two = null;
    target.layout_one = null;
    target.tv_title = null;
    target.tv_speaker = null;
    target.rv_video = null;

    // Drops the reference last, so the guard above trips on any later call.
    this.target = null;
  }
}
