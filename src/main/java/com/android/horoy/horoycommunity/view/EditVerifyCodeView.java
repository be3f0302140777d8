/*
 * Holds a single numeric EditText inside a LinearLayout that accepts at most CODE_LENGTH digits.
 * After every text change it tells the listener whether the input is now exactly that long:
 * onComplete at four digits, onIncomplete otherwise. A caller can use this to enable submission
 * and then read the code with getEditContent.
 */
package com.android.horoy.horoycommunity.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input for an SMS verification code; tells its listener when all digits are entered.
 */
public class EditVerifyCodeView extends LinearLayout {
    /**
     * Drives both the length filter and the completion check, so changing it changes both.
     */
    private static final int CODE_LENGTH = 4;

    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public EditVerifyCodeView(Context context) {
        this(context, null);
    }

    /**
     * All setup is done in code: attrs go to the LinearLayout, and the EditText is created here to
     * fill the whole view.
     */
    public EditVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, text changes are ignored; a listener set later hears only
                // the changes made after it is set.
                if (inputCompleteListener == null) {
                    return;
                }
                // Example: typing "123" calls onIncomplete, a fourth digit calls onComplete, and
                // deleting one calls onIncomplete again.
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.onComplete();
                } else {
                    inputCompleteListener.onIncomplete();
                }
            }
        });
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void onComplete();

        void onIncomplete();
    }
}
