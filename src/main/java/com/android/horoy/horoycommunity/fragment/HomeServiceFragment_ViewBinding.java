/*
 * Binds the service form's input and label views into HomeServiceFragment fields and sends clicks
 * on the title's right text, the type row and the address button to the fragment's onClick. Each
 * lookup throws if its view is missing, so the constructor needs the inflated layout. unbind
 * clears every field and listener, and it may run only once.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class HomeServiceFragment_ViewBinding<T extends HomeServiceFragment> implements Unbinder {
  protected T target;

  /**
   * The three click sources are kept only so unbind can detach their listeners. None of them is a
   * field on the fragment.
   */
  private View viewTitleRight;

  private View viewElectuicalType;

  private View viewAddr;

  @UiThread
  public HomeServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_electuical_type = Utils.findRequiredViewAsType(source, R.id.tv_electuical_type, "field 'tv_electuical_type'", TextView.class);
    // All three listeners call the same onClick, which tells the sources apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_electuical_type, "method 'onClick'");
    viewElectuicalType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addr, "method 'onClick'");
    viewAddr = view;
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

    target.et_name = null;
    target.et_phone = null;
    target.et_addr = null;
    target.et_info = null;
    target.tv_count = null;
    target.tv_electuical_type = null;

    // Removes each listener so the views stop calling the fragment after unbinding.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewElectuicalType.setOnClickListener(null);
    viewElectuicalType = null;
    viewAddr.setOnClickListener(null);
    viewAddr = null;

    this.target = null;
  }
}
