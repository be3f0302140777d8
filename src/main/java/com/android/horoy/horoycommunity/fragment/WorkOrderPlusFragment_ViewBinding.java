/*
 * Connects WorkOrderPlusFragment to its views with ButterKnife. The constructor looks up the input
 * field and the photo picker by id and assigns them to the fragment's fields. It also wires the
 * title's right button to the fragment's onClick through a debouncing listener. unbind clears
 * those fields and the listener, and calling it a second time throws IllegalStateException.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;

public class WorkOrderPlusFragment_ViewBinding<T extends WorkOrderPlusFragment> implements Unbinder {
  protected T target;

  private View titleRightView;

  @UiThread
  public WorkOrderPlusFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, and the message
    // names the field.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.pick_multi_photo_view = Utils.findRequiredViewAsType(source, R.id.pick_multi_photo_view, "field 'pick_multi_photo_view'", PickMultiPhotoView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    // The button is kept so unbind can remove its listener later.
    titleRightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;
    target.pick_multi_photo_view = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener.
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
