/*
 * Shows a popup list of strings. The row at selectedPosition is drawn black with a check mark on
 * its right, and the other rows are drawn gray with no drawable. Every row gets the window's
 * padding on all four sides. DismissingItemClickListener closes the window first and then passes
 * the click on to an optional listener.
 */
package com.velriria.horoysdk.framework.dialog;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.ViewUtils;

public class SelectItemPopWindow extends BasePopWindow {
    /**
     * Read by the adapter and applied equally to the top, bottom, left and right of each row's
     * text.
     */
    int padding;

    protected SelectItemPopWindow() {
        super(null);
    }

    static class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        int selectedPosition;
        SelectItemPopWindow popWindow;


        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            // The selected row is found by comparing the holder's layout position with
            // selectedPosition.
            boolean isSelectedItem = baseViewHolder.getLayoutPosition() == selectedPosition;
            TextView tv=baseViewHolder.getView(R.id.tv_name);
            tv.setPadding(popWindow.padding,popWindow.padding,popWindow.padding,popWindow.padding);
            tv.setText(s);
            tv.setTextColor((isSelectedItem ? ResourceUtils.getColor(R.color.text_black) : ResourceUtils.getColor(R.color.text_gray)));
            if (isSelectedItem) {
                ViewUtils.setCompoundDrawable(tv, R.mipmap.menu_selected, ViewUtils.Direction.RIGHT);
            } else {
                // Rows are recycled, so the check mark must be removed from any row that is no
                // longer selected.
                tv.setCompoundDrawables(null,null,null,null);
            }
        }

        protected ItemAdapter() {
            super(null);
        }
    }

    static class DismissingItemClickListener extends OnItemClickListener {
        SelectItemPopWindow popWindow;
        OnItemClickListener listener;

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The window closes before the wrapped listener runs; with no listener, a click only
            // dismisses.
            popWindow.dismiss();
            if (listener != null) {
                listener.onSimpleItemClick(adapter, view, position);
            }
        }
    }
}
