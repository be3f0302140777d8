/*
 * Builds a bottom action sheet entirely in code. A gray column holds a title that stays hidden
 * until setTitle, a scrolling list of item rows, and a cancel row set off by an 8 dp gap, all
 * shown in a full-width Dialog pinned to the bottom. Setters return the dialog for chaining. Each
 * row, item or cancel, dismisses the dialog before calling its listener, and items report the
 * position they had when added; thin gaps between the white rows let the gray background show as
 * dividers.
 */
package com.velriria.horoysdk.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;

/**
 * iOS style action sheet at the bottom of the screen: an optional title, the added items in
 * order, and a cancel button.
 */
public class IOSBottomDialog {

    public enum TextColor {
        /**
         * ARGB values: blue for cancel, and dark gray as the default item color.
         */
        Blue(0xFF037BFF), GRAY(0xFF333333);

        final int color;

        TextColor(int color) {
            this.color = color;
        }
    }

    public interface OnDialogItemClickListener {
        void onItemClick(int position);
    }

    public interface OnCancelClickListener {
        void onClick();
    }

    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final LinearLayout itemLayout;
    private final float density;
    /**
     * Read when cancel is tapped, so it may be set after construction.
     */
    private OnCancelClickListener onCancelClickListener;

    public IOSBottomDialog(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFEEEEEE);

        titleView = newText("", 0xFF999999, 13);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(itemLayout);
        // A height of 0 with weight 1 gives the list whatever space the title and cancel rows
        // leave.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView cancel = newText("取消", TextColor.Blue.color, 17);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (8 * density);
        root.addView(cancel, lp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is the field assigned further down; this listener reads it only on a tap,
                // after construction has finished.
                dialog.dismiss();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick();
                }
            }
        });

        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, so the layout is set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView newText(String text, int color, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        // Every row is at least 48 dp tall.
        tv.setMinHeight((int) (48 * density));
        return tv;
    }

    public IOSBottomDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public IOSBottomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public IOSBottomDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public IOSBottomDialog setOnCancelClickListener(OnCancelClickListener listener) {
        onCancelClickListener = listener;
        return this;
    }

    /**
     * @param color null for the default gray
     * @param listener gets the item's position in adding order
     */
    public IOSBottomDialog addItem(String text, TextColor color, final OnDialogItemClickListener listener) {
        // Takes the count before adding, so the first item gets 0 and the second gets 1.
        final int position = itemLayout.getChildCount();
        TextView tv = newText(text, (color == null ? TextColor.GRAY : color).color, 16);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 1 px gap shows the gray root as a divider. The first item gets no gap unless the title
        // is visible at that moment, so calling setTitle after addItem leaves no line above it.
        lp.topMargin = position == 0 && titleView.getVisibility() == View.GONE ? 0 : 1;
        itemLayout.addView(tv, lp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return this;
    }

    public void showDialog() {
        try {
            // Any Exception thrown by show is caught and ignored, so showDialog does not throw it.
            dialog.show();
        } catch (Exception e) {
        }
    }
}
