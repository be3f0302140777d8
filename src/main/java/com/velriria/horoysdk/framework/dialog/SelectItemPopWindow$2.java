package com.velriria.horoysdk.framework.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Closes the popup first, then passes the click on to the listener if one is set.
 */
class SelectItemPopWindow$2 extends OnItemClickListener {
  SelectItemPopWindow popWindow;
  OnItemClickListener listener;

  @Override
  public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    popWindow.dismiss();
    if (listener != null) {
      listener.onSimpleItemClick(adapter, view, position);
    }
  }
}
