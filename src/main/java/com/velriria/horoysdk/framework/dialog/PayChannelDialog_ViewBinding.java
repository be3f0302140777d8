/*
 * Sets PayChannelDialog's view fields to the views found by id in source, and sends clicks on the
 * commit and close views to the dialog's onClick. The constructor sets every bound field. unbind
 * sets them back to null, removes both click listeners and clears target, so the instance can be
 * unbound only once.
 */
package com.velriria.horoysdk.framework.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;

public class PayChannelDialog_ViewBinding<T extends PayChannelDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners these views were given.
   */
  private View commitView;
  private View closeView;

  @UiThread
  public PayChannelDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all ten views.
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    target.bt_alipay = Utils.findRequiredViewAsType(source, R.id.bt_alipay, "field 'bt_alipay'", RadioButton.class);
    target.bt_wx_pay = Utils.findRequiredViewAsType(source, R.id.bt_wx_pay, "field 'bt_wx_pay'", RadioButton.class);
    target.bt_wx_pay_mini_prog = Utils.findRequiredViewAsType(source, R.id.bt_wx_pay_mini_prog, "field 'bt_wx_pay_mini_prog'", RadioButton.class);
    View view;
    // One lookup supplies both the field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'onClick'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", ButtonBgUi.class);
    commitView = view;
    // ButterKnife's debouncing listener drops repeated clicks that come in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'bt_close' and method 'onClick'");
    target.bt_close = Utils.castView(view, R.id.bt_close, "field 'bt_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actual_pay_points = Utils.findRequiredViewAsType(source, R.id.actual_pay_points, "field 'actual_pay_points'", TextView.class);
    target.pay_total_points = Utils.findRequiredViewAsType(source, R.id.pay_total_points, "field 'pay_total_points'", TextView.class);
    target.edit_total_points = Utils.findRequiredViewAsType(source, R.id.edit_total_points, "field 'edit_total_points'", EditText.class);
    target.rl_points = Utils.findRequiredViewAsType(source, R.id.rl_points, "field 'rl_points'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rg_pay_type = null;
    target.bt_alipay = null;
    target.bt_wx_pay = null;
    target.bt_wx_pay_mini_prog = null;
    target.bt_commit = null;
    target.bt_close = null;
    target.actual_pay_points = null;
    target.pay_total_points = null;
    target.edit_total_points = null;
    target.rl_points = null;

    // Removing the listeners means the views no longer hold a reference back to the dialog.
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // Clearing target last is what marks this binding as spent.
    this.target = null;
  }
}
