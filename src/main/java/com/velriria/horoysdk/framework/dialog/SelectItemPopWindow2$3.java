package com.velriria.horoysdk.framework.dialog;

import android.view.View;

/**
 * Click handler that only closes the popup.
 */
class SelectItemPopWindow2$3 implements View.OnClickListener {
  SelectItemPopWindow2 popWindow;

  @Override
  public void onClick(View v) {
    popWindow.dismiss();
  }
}
