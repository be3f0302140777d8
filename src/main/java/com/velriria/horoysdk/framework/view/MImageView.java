/*
 * Image view with a placeholder and an error image read from XML. Each image may be given as a
 * drawable or as a color. When only one of them is given, it is used for both. The placeholder is
 * shown as soon as the view is built, and showHolderImage and showErrorImage switch between the
 * two.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.velriria.horoysdk.framework.R;

public class MImageView extends AppCompatImageView {

    public Drawable holderDrawable;
    public int holderColor;
    public Drawable errorDrawable;
    public int errorColor;

    /**
     * Without attributes both images stay null, so the show methods clear the image.
     */
    public MImageView(Context context) {
        super(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MImageView);

        // Resolution order: the attribute is read as a drawable first, and only when that gives
        // nothing is the same attribute read as a color.
        holderDrawable = a.getDrawable(R.styleable.MImageView_holder_image);
        errorDrawable = a.getDrawable(R.styleable.MImageView_error_image);
        if (holderDrawable == null) {
            holderColor = a.getColor(R.styleable.MImageView_holder_image, 0);
        }
        if (errorDrawable == null) {
            errorColor = a.getColor(R.styleable.MImageView_error_image, 0);
        }
        // A color of 0 counts as unset here, as for the image colors, so a fully transparent value
        // applies no filter.
        int colorFilter = a.getColor(R.styleable.MImageView_color_filter, 0);

        a.recycle();

        // A nonzero color becomes a ColorDrawable and replaces the drawable slot.
        if (holderColor != 0) {
            holderDrawable = new ColorDrawable(holderColor);
        }
        if (errorColor != 0) {
            errorDrawable = new ColorDrawable(errorColor);
        }
        if (colorFilter != 0) {
            setColorFilter(colorFilter);
        }

        // Fallback pairing: with only error_image set, both fields point to the same drawable, so
        // showHolderImage displays the error image.
        if (holderDrawable == null) {
            holderDrawable = errorDrawable;
        }
        if (errorDrawable == null) {
            errorDrawable = holderDrawable;
        }
        if (holderDrawable != null) {
            setImageDrawable(holderDrawable);
        }
    }

    /**
     * 显示占位符
     */
    public MImageView showHolderImage() {
        setImageDrawable(holderDrawable);
        return this;
    }

    /**
     * 显示错误图片
     */
    public MImageView showErrorImage() {
        setImageDrawable(errorDrawable);
        return this;
    }
}
