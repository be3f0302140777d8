/*
 * Base for clickable text spans that draw their text in the text_clickable color resource with no
 * underline; subclasses supply onClick.
 */
package com.velriria.horoysdk.framework.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.ResourceUtils;

public abstract class NoUnderLineClickSpan extends ClickableSpan {

    /**
     * Holds a color resource id, which is resolved through ResourceUtils on every draw.
     */
    private int textColor = R.color.text_clickable;

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResourceUtils.getColor(textColor));
        ds.setUnderlineText(false);
    }
}
