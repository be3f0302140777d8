/*
 * Shows a popup list of strings in which the row at selectedPosition is red and the other rows are
 * gray; unlike the check-mark variant, no drawable is set. Each row's text gets the window's
 * padding on every side. DismissingItemClickListener closes the window and then forwards the item
 * click if a listener is set, and DismissClickListener closes it on any view click.
 */
package com.velriria.horoysdk.framework.dialog;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.ResourceUtils;

public class SelectItemPopWindow2 extends BasePopWindow {
    int padding;

    protected SelectItemPopWindow2() {
        super(null);
    }

    static class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        int selectedPosition;
        SelectItemPopWindow2 popWindow;


        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            // Only the text colour marks the selection, so recycled rows need no drawable reset.
            boolean isSelectedItem = baseViewHolder.getLayoutPosition() == selectedPosition;
            TextView tv=baseViewHolder.getView(R.id.tv_name);
            tv.setPadding(popWindow.padding,popWindow.padding,popWindow.padding,popWindow.padding);
            tv.setText(s);
            tv.setTextColor((isSelectedItem ? ResourceUtils.getColor(R.color.text_red) : ResourceUtils.getColor(R.color.text_gray)));
        }

        protected ItemAdapter() {
            super(null);
        }
    }

    static class DismissingItemClickListener extends OnItemClickListener {
        SelectItemPopWindow2 popWindow;
        OnItemClickListener listener;

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The window closes first, then the optional wrapped listener gets the same adapter,
            // view and position.
            popWindow.dismiss();
            if (listener != null) {
                listener.onSimpleItemClick(adapter, view, position);
            }
        }
    }

    static class DismissClickListener implements View.OnClickListener {
        SelectItemPopWindow2 popWindow;

        @Override
        public void onClick(View v) {
            // Attach this to any view, such as a background or cancel view, that should just close
            // the window.
            popWindow.dismiss();
        }
    }
}
