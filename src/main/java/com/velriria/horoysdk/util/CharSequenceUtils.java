/*
 * Each builder finds part with indexOf and styles only its first occurrence; when part is missing,
 * the text is returned unstyled. Colours are resource ids resolved through ResourceUtils.
 */
package com.velriria.horoysdk.util;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builders for texts where one part (the first occurrence of part in text) is styled.
 */
public class CharSequenceUtils {

    public static CharSequence createColorText(String text, String part, @ColorRes int color) {
        int start = text.indexOf(part);
        // For text "Total 30" and part "30", this colours [6, 8).
        return start < 0 ? text : createColorSpanText(text, color, start, start + part.length());
    }

    public static CharSequence createColorSpanText(String text, @ColorRes int color, int start, int end) {
        SpannableString ss = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range unstyled.
        ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * @param sizeDp part 的字号（dp）
     */
    public static CharSequence createAbsoluteSizeText(String text, String part, int sizeDp) {
        SpannableString ss = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            // true makes the size count in dip rather than pixels.
            ss.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Shows text in textView with part coloured and clickable through span.
     */
    public static void applyClickableSpanToText(String text, ClickableSpan span, TextView textView, String part, @ColorRes int color) {
        SpannableString ss = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            ss.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(color)), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        // Hides the highlight that a tapped span would otherwise show.
        textView.setHighlightColor(Color.TRANSPARENT);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
