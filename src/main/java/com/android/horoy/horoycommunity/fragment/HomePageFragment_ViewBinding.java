/*
 * Binds the home page layout's views into HomePageFragment fields and sends clicks on the project
 * and message buttons to the fragment's onClick. Each lookup throws if its view is missing from
 * source, so the constructor needs the inflated layout. unbind clears the fields and both
 * listeners, and it may run only once.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.HomeBannerSwipeRefreshLayout;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from btn_project.
   */
  private View viewProject;

  /**
   * Kept so unbind can remove the click listener from btn_message, which has no field on the
   * fragment.
   */
  private View viewMessage;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HomeBannerSwipeRefreshLayout.class);
    target.lv_home = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lv_home'", ListView.class);
    // btn_project is both a field and a click source, so it is looked up once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_project, "field 'btn_project' and method 'onClick'");
    target.btn_project = Utils.castView(view, R.id.btn_project, "field 'btn_project'", TextView.class);
    viewProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tv_unread_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.lv_home = null;
    target.btn_project = null;
    target.tv_unread_count = null;

    viewProject.setOnClickListener(null);
    viewProject = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;

    this.target = null;
  }
}
