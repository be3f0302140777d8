/*
 * Sets the hint by searching its own view tree depth-first for the first EditText, so the input
 * may sit inside nested view groups.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Form row with a label on the left and an input on the right.
 */
public class RightEdtLayout extends LinearLayout {

    public RightEdtLayout(Context context) {
        super(context);
    }

    public RightEdtLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the hint of the row's input. */
    public void setHint(String hint) {
        EditText editText = findEditText(this);
        // With no EditText anywhere in the tree, the hint is dropped.
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    private static EditText findEditText(ViewGroup group) {
        // Children are visited in order and each one's subtree is searched before the next
        // sibling, so an earlier EditText wins over a later one.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
