// Replacement for Android-PickerView (not served by any registry): up to three linked wheel columns under a cancel / title / submit bar.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder builder;
    private final LinearLayout panel;
    private final FrameLayout overlay;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private Dialog dialog;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(final OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(builder.bgColor);
        panel.setClickable(true);

        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = text(builder.cancelText, builder.cancelColor, builder.buttonTextSize);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = text(builder.titleText, builder.titleColor, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(builder.submitText, builder.submitColor, builder.buttonTextSize);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from API 29, so on older devices the builder's
            // content text size is ignored here. The library's own wheel applies it on every
            // version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(column);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.outSideCancelable) {
                    dismiss();
                }
            }
        });
        if (!builder.dialog) {
            overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** options2.get(i) lists the second column for entry i of the first; options3 likewise; null hides a column. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh(builder.selectOptions[0], builder.selectOptions[1], builder.selectOptions[2]);
    }

    public boolean isShowing() {
        return builder.dialog ? dialog != null && dialog.isShowing() : overlay.getParent() != null;
    }

    public void show() {
        if (builder.dialog) {
            if (dialog == null) {
                dialog = new Dialog(builder.context);
                dialog.setContentView(panel);
                dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
            }
            dialog.show();
        } else if (overlay.getParent() == null) {
            ((ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content)).addView(overlay);
        }
    }

    /**
     * This is private here, so code outside the picker can close it only through the cancel,
     * submit and outside taps wired above. In the library, dismiss() is public.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void onWheelChanged(int column) {
        int second = column < 1 && builder.restoreItem ? 0 : wheels[1].getValue();
        int third = column < 2 && builder.restoreItem ? 0 : wheels[2].getValue();
        refresh(wheels[0].getValue(), second, third);
    }

    private void refresh(int first, int second, int third) {
        fill(0, options1, first);
        int a = wheels[0].getValue();
        fill(1, options2 == null ? null : options2.get(a), second);
        int b = wheels[1].getValue();
        fill(2, options3 == null ? null : options3.get(a).get(b), third);
    }

    private void fill(int column, List<?> items, int selection) {
        NumberPicker wheel = wheels[column];
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        String[] labels = new String[items == null || items.isEmpty() ? 1 : items.size()];
        Arrays.fill(labels, "");
        for (int i = 0; items != null && i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(selection);
        wheel.setWrapSelectorWheel(builder.cyclic[column]);
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        return view;
    }
}
