/*
 * ButterKnife binder for SKGoodsInfoFragment. The constructor looks up each required view in the
 * source layout, assigns it to the matching fragment field, and gives the buy button, the
 * evaluation block and the call button debounced listeners that all forward to target.onClick. It
 * keeps those three views so unbind can detach their listeners before clearing every field and the
 * target reference. unbind works once; a second call throws because target is already null.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.BannerView;
import com.velriria.horoysdk.framework.view.BaseNativeWebView;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.HoroyRatingBar;

public class SKGoodsInfoFragment_ViewBinding<T extends SKGoodsInfoFragment> implements Unbinder {
    /**
     * The bound fragment. It is set in the constructor and nulled at the end of unbind, where its
     * null state marks the bindings as already cleared.
     */
    protected T target;
    /**
     * The three clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131821365;
    private View view2131821380;
    private View view2131821372;

    @UiThread
    public SKGoodsInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
        target.tv_on_going = Utils.findRequiredViewAsType(source, R.id.tv_on_going, "field 'tv_on_going'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_deliver_type = Utils.findRequiredViewAsType(source, R.id.tv_deliver_type, "field 'tv_deliver_type'", TextView.class);
        // findRequiredView plus castView is used where the view also needs a listener, so the raw
        // View can be stored for unbind and wired here.
        view = Utils.findRequiredView(source, R.id.bt_buy, "field 'bt_buy' and method 'onClick'");
        target.bt_buy = Utils.castView(view, R.id.bt_buy, "field 'bt_buy'", ButtonBgUi.class);
        view2131821365 = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BaseNativeWebView.class);
        target.rb_evaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rb_evaluate'", HoroyRatingBar.class);
        target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
        target.tv_evaluate_count = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tv_evaluate_count'", TextView.class);
        target.rcv_evaluate_labels = Utils.findRequiredViewAsType(source, R.id.rcv_evaluate_labels, "field 'rcv_evaluate_labels'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_evaluate, "field 'layout_evaluate' and method 'onClick'");
        target.layout_evaluate = Utils.castView(view, R.id.layout_evaluate, "field 'layout_evaluate'", LinearLayout.class);
        view2131821380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_company_title = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tv_company_title'", TextView.class);
        // divider_company is declared as a plain View, so it needs no cast.
        target.divider_company = Utils.findRequiredView(source, R.id.divider_company, "field 'divider_company'");
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_company_addr = Utils.findRequiredViewAsType(source, R.id.tv_company_addr, "field 'tv_company_addr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_call, "field 'bt_call' and method 'onClick'");
        target.bt_call = Utils.castView(view, R.id.bt_call, "field 'bt_call'", ImageView.class);
        view2131821372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_company = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layout_company'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // Copying target into t lets this single null check guard the whole method; t and target
        // are the same fragment from here on.
        if(t == null) throw new IllegalStateException("Bindings already cleared.");
        t.banner = null;
        target.tv_on_going = null;
        target.tv_name = null;
        target.tv_desc = null;
        target.tv_original_price = null;
        target.tv_price = null;
        target.tv_time = null;
        target.tv_deliver_type = null;
        target.bt_buy = null;
        target.webView = null;
        target.rb_evaluate = null;
        target.tv_evaluate = null;
        target.tv_evaluate_count = null;
        target.rcv_evaluate_labels = null;
        target.layout_evaluate = null;
        target.tv_company_title = null;
        target.divider_company = null;
        target.tv_company_name = null;
        target.tv_company_addr = null;
        target.bt_call = null;
        target.layout_company = null;
        // Listeners are removed before the view references are dropped, so the views stop holding
        // listeners that reference target.
        view2131821365.setOnClickListener(null);
        view2131821365 = null;
        view2131821380.setOnClickListener(null);
        view2131821380 = null;
        view2131821372.setOnClickListener(null);
        view2131821372 = null;
        target = null;
    }
}
