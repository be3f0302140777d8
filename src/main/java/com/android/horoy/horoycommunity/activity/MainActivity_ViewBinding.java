/*
 * Connects MainActivity's tab views to its fields and routes taps on the four tab buttons to its
 * onClick, then undoes all of it in unbind. Each button is looked up by id and cast into the
 * matching target field. It is kept in a view field so unbind can detach its listener, and given a
 * DebouncingOnClickListener that forwards to target.onClick.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View view2131820893;

  private View view2131820894;

  private View view2131820895;

  private View view2131820896;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
    // wrong type; the quoted text names the field or method in that error.
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.main_message, "field 'main_message' and method 'onClick'");
    target.main_message = Utils.castView(view, R.id.main_message, "field 'main_message'", RadioButton.class);
    view2131820893 = view;
    // DebouncingOnClickListener drops a click that follows too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_work, "field 'main_work' and method 'onClick'");
    target.main_work = Utils.castView(view, R.id.main_work, "field 'main_work'", RadioButton.class);
    view2131820894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_mail, "field 'main_mail' and method 'onClick'");
    target.main_mail = Utils.castView(view, R.id.main_mail, "field 'main_mail'", RadioButton.class);
    view2131820895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_my, "field 'main_my' and method 'onClick'");
    target.main_my = Utils.castView(view, R.id.main_my, "field 'main_my'", RadioButton.class);
    view2131820896 = view;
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
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_tab = null;
    target.main_message = null;
    target.main_work = null;
    target.main_mail = null;
    target.main_my = null;

    // Removing the listeners drops the anonymous classes' references to target along with the view
    // references.
    view2131820893.setOnClickListener(null);
    view2131820893 = null;
    view2131820894.setOnClickListener(null);
    view2131820894 = null;
    view2131820895.setOnClickListener(null);
    view2131820895 = null;
    view2131820896.setOnClickListener(null);
    view2131820896 = null;

    this.target = null;
  }
}
