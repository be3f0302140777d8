/*
 * Binds the activity detail fragment's views. The constructor looks up each required view in the
 * inflated source by id, casts it, and stores it in the target's fields. It also sends clicks on
 * the enroll button and the title's right icon to the target's onClick. unbind reverses this by
 * nulling those fields and removing both listeners, and it can run only once per binding.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.BaseNativeWebView;
import com.velriria.horoysdk.framework.view.ButtonBgUi;

public class CommunityActivityInfoFragment_ViewBinding<T extends CommunityActivityInfoFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Held only so unbind can remove the enroll button's click listener.
   */
  private View btEnrollView;

  /**
   * iv_title_right has no field on the target, so this reference is the only handle unbind has to
   * detach its listener.
   */
  private View titleRightView;

  @UiThread
  public CommunityActivityInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_main = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", ImageView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_enroll = Utils.findRequiredViewAsType(source, R.id.tv_enroll, "field 'tv_enroll'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bt_enroll, "field 'bt_enroll' and method 'onClick'");
    target.bt_enroll = Utils.castView(view, R.id.bt_enroll, "field 'bt_enroll'", ButtonBgUi.class);
    btEnrollView = view;
    // The debouncing listener ignores rapid repeat taps. Both views share target.onClick, which
    // must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BaseNativeWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
    titleRightView = view;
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
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_main = null;
    target.tv_activity_title = null;
    target.tv_addr = null;
    target.tv_time = null;
    target.tv_enroll = null;
    target.bt_enroll = null;
    target.webView = null;

    btEnrollView.setOnClickListener(null);
    btEnrollView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
