package com.velriria.horoysdk.framework.callback;

import android.text.Editable;

/**
 * TextWatcher with empty methods, so callers write only the ones they need.
 */
public abstract class TextWatcher implements android.text.TextWatcher {

    /**
     * The class shares its name with android.text.TextWatcher, so the interface is named in full.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
