/*
 * Butter Knife binding for LoginActivity: the constructor looks up six clickable views in source
 * and routes each click to target.onClick through a DebouncingOnClickListener, keeping the views
 * so unbind can detach them. unbind clears every listener and reference, and a second call throws.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as released.
   */
  protected T target;

  private View helpView;

  private View loginButtonView;

  private View changeIpView;

  private View forgetPasswordView;

  private View verificationCodeView;

  private View protocolView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description names the
    // onClick method in that failure message.
    view = Utils.findRequiredView(source, R.id.bt_help, "method 'onClick'");
    helpView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_ip, "method 'onClick'");
    changeIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_verification_code, "method 'onClick'");
    verificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolView = view;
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
    // A second unbind throws here before touching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener drops the view's reference to target, then nulling the field releases
    // the view from this binding.
    helpView.setOnClickListener(null);
    helpView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    changeIpView.setOnClickListener(null);
    changeIpView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    this.target = null;
  }
}
