/*
 * Binds the views of an order-detail layout to fields of an SKMyOrderInfoFragment and sends clicks
 * on five buttons to the fragment's onClick. The constructor looks up each view by resource id
 * under the given root, casts it to the field's type and assigns it. The five clickable views are
 * also kept in private fields here, so that unbind can detach their listeners. unbind belongs
 * after the constructor and works once: it nulls every bound field, removes the listeners and
 * clears target, so a second call throws.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.MImageView;

/**
 * The type bound lets this binding serve SKMyOrderInfoFragment or a subclass. target is the only
 * link back to the fragment and also serves as the "still bound" flag that unbind checks.
 */
public class SKMyOrderInfoFragment_ViewBinding<T extends SKMyOrderInfoFragment> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views only so that unbind can reach them again. The
   * fragment's own fields hold the same views cast to their declared types.
   */
  private View phoneView;
  private View cancelOrderView;
  private View payView;
  private View confirmTakeDeliveryView;
  private View checkLogisticsView;

  /**
   * view is the root searched for every id. If a required id is missing or has the wrong class,
   * Utils throws with the quoted description, and fields already assigned stay set.
   */
  @UiThread
  public SKMyOrderInfoFragment_ViewBinding(final T fragment, View view) {
    this.target = fragment;

    fragment.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    fragment.tv_shop_name = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    // Each clickable view is first found as a plain View and then cast for its field, so one
    // lookup serves both the field and the listener. The description names both uses, so a failure
    // message points at either one.
    View phoneView = Utils.findRequiredView(view, R.id.bt_phone, "field 'bt_phone' and method 'onClick'");
    fragment.bt_phone = Utils.castView(phoneView, R.id.bt_phone, "field 'bt_phone'", TextView.class);
    this.phoneView = phoneView;
    // A Butter Knife DebouncingOnClickListener runs doClick for the first click. It ignores
    // further clicks until it re-enables itself on a later main-thread pass, so a quick double tap
    // reaches onClick once.
    phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same fragment.onClick with the clicked view, so the fragment
        // has to tell the buttons apart by the view's id.
        fragment.onClick(clickedView);
      }
    });
    // The layout must declare this id with the app SDK's MImageView class (or a subclass); a plain
    // ImageView here would fail the cast.
    fragment.iv_image =  Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", MImageView.class);
    fragment.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    fragment.tv_count = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    fragment.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    fragment.tv_info = Utils.findRequiredViewAsType(view, R.id.tv_info, "field 'tv_info'", TextView.class);
    fragment.iv_qr_code = Utils.findRequiredViewAsType(view, R.id.iv_qr_code, "field 'iv_qr_code'", MImageView.class);
    fragment.tv_qr_code_time = Utils.findRequiredViewAsType(view, R.id.tv_qr_code_time, "field 'tv_qr_code_time'", TextView.class);
    View cancelOrderView = Utils.findRequiredView(view, R.id.bt_cancel_order, "field 'bt_cancel_order' and method 'onClick'");
    // The cancel, pay and confirm buttons are cast to ButtonBgUi, while the phone and logistics
    // buttons are cast to TextView. Each layout element must match the class given in its own
    // call.
    fragment.bt_cancel_order = Utils.castView(cancelOrderView, R.id.bt_cancel_order, "field 'bt_cancel_order'", ButtonBgUi.class);
    this.cancelOrderView = cancelOrderView;
    cancelOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    View payView = Utils.findRequiredView(view, R.id.bt_pay, "field 'bt_pay' and method 'onClick'");
    fragment.bt_pay = Utils.castView(payView, R.id.bt_pay, "field 'bt_pay'", ButtonBgUi.class);
    this.payView = payView;
    payView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    View confirmTakeDeliveryView = Utils.findRequiredView(view, R.id.bt_confirm_take_delivery, "field 'bt_confirm_take_delivery' and method 'onClick'");
    fragment.bt_confirm_take_delivery = Utils.castView(confirmTakeDeliveryView, R.id.bt_confirm_take_delivery, "field 'bt_confirm_take_delivery'", ButtonBgUi.class);
    this.confirmTakeDeliveryView = confirmTakeDeliveryView;
    confirmTakeDeliveryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // layout_bottom is bound without a listener; the fragment receives it only as a container.
    fragment.layout_bottom = Utils.findRequiredViewAsType(view, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    View checkLogisticsView = Utils.findRequiredView(view, R.id.bt_check_logistics, "field 'bt_check_logistics' and method 'onClick'");
    fragment.bt_check_logistics = Utils.castView(checkLogisticsView, R.id.bt_check_logistics, "field 'bt_check_logistics'", TextView.class);
    this.checkLogisticsView = checkLogisticsView;
    checkLogisticsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });

    fragment.tv_sku = Utils.findRequiredViewAsType(view, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    fragment.iv_use_type = Utils.findRequiredViewAsType(view, R.id.iv_use_type, "field 'iv_use_type'", ImageView.class);
    fragment.tv_use_type_str = Utils.findRequiredViewAsType(view, R.id.tv_use_type_str, "field 'tv_use_type_str'", TextView.class);
    fragment.tv_service_type = Utils.findRequiredViewAsType(view, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    fragment.iv_addr = Utils.findRequiredViewAsType(view, R.id.iv_addr, "field 'iv_addr'", ImageView.class);
    fragment.tv_addr_str = Utils.findRequiredViewAsType(view, R.id.tv_addr_str, "field 'tv_addr_str'", TextView.class);
    fragment.tv_verify_addr = Utils.findRequiredViewAsType(view, R.id.tv_verify_addr, "field 'tv_verify_addr'", TextView.class);
    // The explicit type argument matches the class passed in, so the call behaves exactly like the
    // other lookups.
    fragment.layout_verify = Utils.<LinearLayout>findRequiredViewAsType(view, R.id.layout_verify, "field 'layout_verify'", LinearLayout.class);
    fragment.iv_delivery = Utils.findRequiredViewAsType(view, R.id.iv_delivery, "field 'iv_delivery'", ImageView.class);
    fragment.tv_use_type_delivery = Utils.findRequiredViewAsType(view, R.id.tv_use_type_delivery, "field 'tv_use_type_delivery'", TextView.class);
    fragment.tv_delivery_num = Utils.findRequiredViewAsType(view, R.id.tv_delivery_num, "field 'tv_delivery_num'", TextView.class);
    fragment.iv_addr_delivery = Utils.findRequiredViewAsType(view, R.id.iv_addr_delivery, "field 'iv_addr_delivery'", ImageView.class);
    fragment.tv_user_info = Utils.findRequiredViewAsType(view, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    fragment.tv_delivery_addr = Utils.findRequiredViewAsType(view, R.id.tv_delivery_addr, "field 'tv_delivery_addr'", TextView.class);
    fragment.layout_delivery = Utils.<LinearLayout>findRequiredViewAsType(view, R.id.layout_delivery, "field 'layout_delivery'", LinearLayout.class);
    fragment.tv_total_amount = Utils.findRequiredViewAsType(view, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    fragment.tv_should_pay_amount = Utils.findRequiredViewAsType(view, R.id.tv_should_pay_amount, "field 'tv_should_pay_amount'", TextView.class);
    fragment.tv_pay_amount = Utils.findRequiredViewAsType(view, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    fragment.tv_qr_title = Utils.findRequiredViewAsType(view, R.id.tv_qr_title, "field 'tv_qr_title'", TextView.class);
    fragment.tv_qr_code_use = Utils.findRequiredViewAsType(view, R.id.tv_qr_code_use, "field 'tv_qr_code_use'", TextView.class);
    fragment.layout_qr_code = Utils.<RelativeLayout>findRequiredViewAsType(view, R.id.layout_qr_code, "field 'layout_qr_code'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind, or an unbind after a failed
    // run, stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the fragment holds no references into the destroyed view
    // hierarchy. Any code in the fragment that touches these fields afterwards gets null.
    target.tv_status = null;
    target.tv_shop_name = null;
    target.bt_phone = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_amount = null;
    target.tv_info = null;
    target.iv_qr_code = null;
    target.tv_qr_code_time = null;
    target.bt_cancel_order = null;
    target.bt_pay = null;
    target.bt_confirm_take_delivery = null;
    target.layout_bottom = null;
    target.bt_check_logistics = null;

    target.tv_sku = null;
    target.iv_use_type = null;
    target.tv_use_type_str = null;
    target.tv_service_type = null;
    target.iv_addr = null;
    target.tv_addr_str = null;
    target.tv_verify_addr = null;
    target.layout_verify = null;
    target.iv_delivery = null;
    target.tv_use_type_delivery = null;
    target.tv_delivery_num = null;
    target.iv_addr_delivery = null;
    target.tv_user_info = null;
    target.tv_delivery_addr = null;
    target.layout_delivery = null;
    target.tv_total_amount = null;
    target.tv_should_pay_amount = null;
    target.tv_pay_amount = null;
    target.tv_qr_title = null;
    target.tv_qr_code_use = null;
    target.layout_qr_code = null;

    // Each anonymous listener captures the fragment, so a view that outlived the fragment would
    // keep it reachable. Clearing the listener cuts that link before the field is dropped.
    phoneView.setOnClickListener(null);
    phoneView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    payView.setOnClickListener(null);
    payView = null;
    confirmTakeDeliveryView.setOnClickListener(null);
    confirmTakeDeliveryView = null;
    checkLogisticsView.setOnClickListener(null);
    checkLogisticsView = null;

    // Clearing target last marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
