/*
 * Builds a dark rounded card with a spinner over a message and shows it as a modal dialog. Every
 * way of showing it sets the message text and whether the back key may close it, then shows the
 * dialog. A touch outside never closes it.
 */
package com.velriria.horoysdk.framework.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading indicator with a short message, shown while a request runs.
 */
public class LoadDialog extends BaseDialog {
    /**
     * Text used by the plain show().
     */
    private static final String DEFAULT_MESSAGE = "加载中...";
    private TextView messageView;

    public LoadDialog(Context context) {
        super(context);
        // Both constructors build the same view, so messageView is set before any show call.
        init(context);
    }

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
        // Off for every showing; only the cancelable flag passed to show(boolean, String) decides
        // whether back closes it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // Always cancelable, and always resets the text to the default, replacing any earlier
        // message.
        show(true, DEFAULT_MESSAGE);
    }

    public void showLoading(String message) {
        show(true, message);
    }

    /**
     * @param cancelable whether back closes it
     */
    public void show(boolean cancelable, String message) {
        setCancelable(cancelable);
        messageView.setText(message);
        // The flag and text are set first so they already apply when the dialog appears; this
        // calls the parent's show, not the no-argument override above.
        super.show();
    }
}
