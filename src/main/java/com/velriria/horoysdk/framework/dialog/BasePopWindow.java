/*
 * PopupWindow base whose content always sizes to wrap itself. Its drop-down show and its dismiss
 * both catch exceptions: a failed show is logged and a failed dismiss is ignored.
 */
package com.velriria.horoysdk.framework.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velriria.horoysdk.util.L;

/**
 * BasePopWindow.java
 * <p>
 * PopWindow基类
 */
public class BasePopWindow extends PopupWindow {

    public BasePopWindow(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Each setContentView call resets the size, so any width or height set earlier is
        // overwritten; set a custom size after the content.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) { }
    }
}
