package com.velriria.horoysdk.framework.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Dismisses the popup before passing the click on. The listener is optional.
 */
class SelectItemPopWindow2$2 extends OnItemClickListener {
  SelectItemPopWindow2 popWindow;
  OnItemClickListener listener;

  @Override
  public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    popWindow.dismiss();
    if (listener != null) {
      listener.onSimpleItemClick(adapter, view, position);
    }
  }
}
