/*
 * Builds a small dark rounded card with the earned points above a description and shows it as a
 * dialog that dismisses itself two seconds after each show; a touch outside closes it sooner.
 */
package com.velriria.horoysdk.framework.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells the user the points just earned; it closes itself after two seconds.
 */
public class IntegralDialog extends BaseDialog {

    public IntegralDialog(Context context, String desc, int score) {
        super(context);
        // 16 dp in pixels; at density 2 this is 32 px, giving 64 px side padding, 32 px top and
        // bottom and a 16 px corner radius.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        TextView scoreView = new TextView(context);
        // Score 5 reads "+5积分"; the number is printed as given, so 0 shows as "+0积分".
        scoreView.setText("+" + score + "积分");
        scoreView.setTextColor(0xFFFFC107);
        scoreView.setTextSize(20);
        layout.addView(scoreView);
        TextView descView = new TextView(context);
        descView.setText(desc);
        descView.setTextColor(Color.WHITE);
        layout.addView(descView);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // The dismiss is posted on the content view, so it runs on the UI thread 2000 ms after
        // super.show() has attached that view.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }
}
