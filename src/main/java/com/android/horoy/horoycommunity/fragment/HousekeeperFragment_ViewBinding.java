/*
 * Connects HousekeeperFragment's view fields to the views in its inflated layout, and routes
 * clicks on the banner, the phone button and the evaluate button to the fragment's single onClick.
 * The constructor looks up every view by id and casts it to the field's type. It also keeps the
 * three clickable views in private fields, which unbind later uses to detach their listeners.
 * unbind then nulls every fragment field and clears target last. The binding is built on the UI
 * thread once the layout exists, and it can be unbound only once, because a second unbind throws.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.view.SelfAdaptionListView;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.HoroyRatingBar;
import com.velriria.horoysdk.framework.view.MImageView;

/**
 * T lets one binding serve HousekeeperFragment and its subclasses; target stays set until unbind
 * runs.
 */
public class HousekeeperFragment_ViewBinding<T extends HousekeeperFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the fragment's own iv_banner field is nulled
   * separately.
   */
  private View ivBannerView;

  private View btPhoneView;

  private View btEvaluateView;

  @UiThread
  public HousekeeperFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description text if the layout lacks this
    // id, so every id used here must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'iv_banner' and method 'onClick'");
    target.iv_banner = Utils.castView(view, R.id.iv_banner, "field 'iv_banner'", MImageView.class);
    ivBannerView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    // All three clickable views call the same onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_phone, "field 'bt_phone' and method 'onClick'");
    target.bt_phone = Utils.castView(view, R.id.bt_phone, "field 'bt_phone'", ButtonBgUi.class);
    btPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcv_function = Utils.findRequiredViewAsType(source, R.id.rcv_function, "field 'rcv_function'", RecyclerView.class);
    target.lv_questions = Utils.findRequiredViewAsType(source, R.id.lv_questions, "field 'lv_questions'", SelfAdaptionListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_satisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tv_satisfaction'", TextView.class);
    target.tv_evaluate_count = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tv_evaluate_count'", TextView.class);
    target.rb_bulter = Utils.findRequiredViewAsType(source, R.id.rb_bulter, "field 'rb_bulter'", HoroyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.bt_evaluate, "field 'bt_evaluate' and method 'onClick'");
    target.bt_evaluate = Utils.castView(view, R.id.bt_evaluate, "field 'bt_evaluate'", ButtonBgUi.class);
    btEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bulter_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_bulter_evaluate, "field 'll_bulter_evaluate'", ViewGroup.class);
    target.ll_bulter_evaluate_left = Utils.findRequiredViewAsType(source, R.id.ll_bulter_evaluate_left, "field 'll_bulter_evaluate_left'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the very end, so a repeated unbind lands here and throws instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_banner = null;
    target.tv_name = null;
    target.tv_content = null;
    target.bt_phone = null;
    target.rcv_function = null;
    target.lv_questions = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.tv_month = null;
    target.tv_satisfaction = null;
    target.tv_evaluate_count = null;
    target.rb_bulter = null;
    target.bt_evaluate = null;
    target.ll_bulter_evaluate = null;
    target.ll_bulter_evaluate_left = null;

    // Removing the listeners drops the anonymous classes that capture target, so views that
    // outlive the fragment no longer keep it reachable.
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    btPhoneView.setOnClickListener(null);
    btPhoneView = null;
    btEvaluateView.setOnClickListener(null);
    btEvaluateView = null;

    this.target = null;
  }
}
