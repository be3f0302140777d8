/*
 * Shows the soft keyboard for an EditText, or hides it for whatever view has focus in an Activity,
 * in both cases through InputMethodManager.
 */
package com.velriria.horoysdk.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftkeyUtils {

    public static void showSoftKeyboard(Activity context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        // The input method attaches only to a focused view, so the field is made focusable, also
        // in touch mode, and focused before showSoftInput.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }

    public static void hideSoftKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            // Without a focused view there is no window token to hide from. Failures are logged,
            // not thrown.
            if (view == null) {
                return;
            }
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            L.e(ex);
        }
    }
}
