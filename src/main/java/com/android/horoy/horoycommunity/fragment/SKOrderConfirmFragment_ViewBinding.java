/*
 * Binds `SKOrderConfirmFragment`'s views by id and wires its three buttons to its `onClick`;
 * `unbind` undoes both. The constructor must run on a view that holds every id, since each lookup
 * is required. `unbind` may be called only once.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.MImageView;

public class SKOrderConfirmFragment_ViewBinding<T extends SKOrderConfirmFragment> implements Unbinder {
    /**
     * Non-null from construction until `unbind`; `unbind` uses null to detect a second call.
     */
    protected T target;
    /**
     * The three button views are kept so that `unbind` can detach their click listeners.
     */
    private View toShopView;
    private View deliverView;
    private View payView;

    @UiThread
    public SKOrderConfirmFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing or the view has the wrong type, and the quoted
        // field name appears in that error.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", MImageView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tv_sku_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The button is looked up as a plain `View` first, because the same view is both cast into
        // the field and given a click listener.
        View view = Utils.findRequiredView(source, R.id.bt_to_shop, "field 'bt_to_shop' and method 'onClick'");
        target.bt_to_shop = Utils.castView(view, R.id.bt_to_shop, "field 'bt_to_shop'", ButtonBgUi.class);
        this.toShopView = view;
        // The debouncing listener drops rapid repeat taps before they reach `target.onClick`,
        // which helps avoid duplicate order submissions from one tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_deliver, "field 'bt_deliver' and method 'onClick'");
        target.bt_deliver = Utils.castView(view, R.id.bt_deliver, "field 'bt_deliver'", ButtonBgUi.class);
        this.deliverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The plain fields are bound in the same way as the fields above and get no listener.
        target.et_customer_name = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'et_customer_name'", EditText.class);
        target.et_customer_phone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'et_customer_phone'", EditText.class);
        target.et_customer_addr = Utils.findRequiredViewAsType(source, R.id.et_customer_addr, "field 'et_customer_addr'", EditText.class);
        target.layout_addr = Utils.findRequiredViewAsType(source, R.id.layout_addr, "field 'layout_addr'", ViewGroup.class);
        target.layout_buttons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layout_buttons'", ViewGroup.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_pay, "field 'bt_pay' and method 'onClick'");
        target.bt_pay = Utils.castView(view, R.id.bt_pay, "field 'bt_pay'", ButtonBgUi.class);
        this.payView = view;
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
        // A second call throws, because `target` was set to null by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing each bound field lets the fragment drop its view references once the layout is
        // torn down.
        target.iv_image = null;
        target.tv_shop_name = null;
        target.tv_name = null;
        target.tv_count = null;
        target.tv_sku_name = null;
        target.tv_price = null;
        target.bt_to_shop = null;
        target.bt_deliver = null;
        target.et_customer_name = null;
        target.et_customer_phone = null;
        target.et_customer_addr = null;
        target.layout_addr = null;
        target.layout_buttons = null;
        target.tv_total_price = null;
        target.bt_pay = null;
        // Each listener is removed before its reference is dropped, so the button no longer holds
        // a callback into the fragment.
        this.toShopView.setOnClickListener(null);
        this.toShopView = null;
        this.deliverView.setOnClickListener(null);
        this.deliverView = null;
        this.payView.setOnClickListener(null);
        this.payView = null;
        this.target = null;
    }
}
