/*
 * Wires the door-access Helper's view fields and click handlers to a layout. The constructor looks
 * up each required view in the source view and casts it into the matching Helper field. For five
 * views it attaches a debouncing listener that forwards to the Helper's onClick. The clickable
 * views are also kept in private fields so unbind can detach their listeners. Binding happens
 * once, in the constructor. unbind may run only once; afterwards both the Helper's bound fields
 * and this object's references are null.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class NewIntelligentEntranceGuardActivity$Helper_ViewBinding<T extends com.android.horoy.horoycommunity.activity.NewIntelligentEntranceGuardActivity.Helper> implements Unbinder {
  /**
   * The Helper being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  private View viewPassCode;

  private View viewInviteVisitors;

  private View viewRefreshBtn;

  private View viewTitle;

  private View viewTitleRight;

  @UiThread
  public NewIntelligentEntranceGuardActivity$Helper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_scaned_dev = Utils.findRequiredViewAsType(source, R.id.ll_scaned_dev, "field 'll_scaned_dev'", LinearLayout.class);
    target.btn_dev = Utils.findRequiredView(source, R.id.btn_dev, "field 'btn_dev'");
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.effective_time = Utils.findRequiredViewAsType(source, R.id.effective_time, "field 'effective_time'", TextView.class);
    target.tv_your_pass = Utils.findRequiredViewAsType(source, R.id.tv_your_pass, "field 'tv_your_pass'", TextView.class);
    target.tv_qrcode_error = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_error, "field 'tv_qrcode_error'", TextView.class);
    // pass_code is both a field and a click target, so the view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.pass_code, "field 'pass_code' and method 'onClick'");
    target.pass_code = Utils.castView(view, R.id.pass_code, "field 'pass_code'", TextView.class);
    viewPassCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refresh_ll = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refresh_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refresh_btn' and method 'onClick'");
    target.refresh_btn = Utils.castView(view, R.id.refresh_btn, "field 'refresh_btn'", ImageView.class);
    viewRefreshBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_title, invite_visitors and iv_title_right are only click targets. No Helper field
    // receives them, only the private view fields used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_visitors, "method 'onClick'");
    viewInviteVisitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
    viewTitleRight = view;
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
    // A null target means unbind already ran, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_scaned_dev = null;
    target.btn_dev = null;
    target.iv_qr_code = null;
    target.iv_loading = null;
    target.effective_time = null;
    target.tv_your_pass = null;
    target.tv_qrcode_error = null;
    target.pass_code = null;
    target.refresh_ll = null;
    target.refresh_btn = null;

    // Detaching each listener drops the anonymous class's reference to target, so views that
    // outlive the binding no longer call into the Helper.
    viewPassCode.setOnClickListener(null);
    viewPassCode = null;
    viewRefreshBtn.setOnClickListener(null);
    viewRefreshBtn = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewInviteVisitors.setOnClickListener(null);
    viewInviteVisitors = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    this.target = null;
  }
}
