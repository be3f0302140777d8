package com.velriria.horoysdk.framework.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.ViewUtils;

/**
 * Row adapter. The selected row has black text and a check icon on the right, every other row has
 * gray text.
 */
class SelectItemPopWindow$1 extends BaseQuickAdapter<String, BaseViewHolder> {
  int selectedPosition;
  SelectItemPopWindow popWindow;


  @Override
  protected void convert(BaseViewHolder baseViewHolder, String s) {
    // Compared with the layout position, so selectedPosition has to be an index in the adapter's
    // list.
    boolean isSelectedItem = baseViewHolder.getLayoutPosition() == selectedPosition;
    TextView tv=baseViewHolder.getView(R.id.tv_name);
    tv.setPadding(popWindow.padding,popWindow.padding,popWindow.padding,popWindow.padding);
    tv.setText(s);
    tv.setTextColor((isSelectedItem ? ResourceUtils.getColor(R.color.text_black) : ResourceUtils.getColor(R.color.text_gray)));
    if (isSelectedItem) {
      ViewUtils.setCompoundDrawable(tv, R.mipmap.menu_selected, ViewUtils.Direction.RIGHT);
    } else {
      // Rows are recycled, so the icon must be cleared from rows that are not selected.
      tv.setCompoundDrawables(null,null,null,null);
    }
  }

  protected SelectItemPopWindow$1() {
    super(null);
  }
}
