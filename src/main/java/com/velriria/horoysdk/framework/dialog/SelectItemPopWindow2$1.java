package com.velriria.horoysdk.framework.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.ResourceUtils;

/**
 * Row adapter that marks the selected row with red text instead of an icon.
 */
class SelectItemPopWindow2$1 extends BaseQuickAdapter<String, BaseViewHolder> {
  int selectedPosition;
  SelectItemPopWindow2 popWindow;


  @Override
  protected void convert(BaseViewHolder baseViewHolder, String s) {
    // selectedPosition is matched against the layout position. Every row sets its color, so
    // recycled rows are reset.
    boolean isSelectedItem = baseViewHolder.getLayoutPosition() == selectedPosition;
    TextView tv=baseViewHolder.getView(R.id.tv_name);
    tv.setPadding(popWindow.padding,popWindow.padding,popWindow.padding,popWindow.padding);
    tv.setText(s);
    tv.setTextColor((isSelectedItem ? ResourceUtils.getColor(R.color.text_red) : ResourceUtils.getColor(R.color.text_gray)));
  }

  protected SelectItemPopWindow2$1() {
    super(null);
  }
}
