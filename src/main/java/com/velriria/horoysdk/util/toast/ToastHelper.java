/*
 * Displays a Toast's view by adding it straight to the WindowManager with toast-like layout
 * parameters, then removes it after the toast's duration. initWindowHelper must run before show,
 * and setToast must supply a toast; otherwise show fails on a null field. The main-thread handler,
 * hideRunnable and shownView together keep at most one view attached through this helper. Each
 * show first hides the previous view and cancels its pending timer.
 */
package com.velriria.horoysdk.util.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.L;

/**
 * Shows a toast's view through the WindowManager, for devices that hide toasts while the app's
 * notifications are disabled.
 */
public class ToastHelper {
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;
    private View shownView;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public ToastHelper initWindowHelper() {
        windowManager = (WindowManager) ContextUtils.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The toast sits 64 dp above the bottom edge, converted to pixels for the current screen
        // density.
        params.y = DensityUtils.dpToPx(64);
        return this;
    }

    public void setToast(Toast toast) {
        this.toast = toast;
    }

    public void show() {
        hide();
        View view = toast.getView();
        if (view == null) {
            // A toast without a view of its own falls back to the normal system toast path.
            toast.show();
            return;
        }
        if (view.getParent() != null) {
            // WindowManager.addView throws for a view that already has a parent, so the view is
            // detached first.
            windowManager.removeViewImmediate(view);
        }
        windowManager.addView(view, params);
        shownView = view;
        // Short toasts stay 2000 ms and long ones 3500 ms; hideRunnable then removes the view.
        handler.postDelayed(hideRunnable, toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
    }

    private void hide() {
        handler.removeCallbacks(hideRunnable);
        if (shownView != null) {
            try {
                windowManager.removeViewImmediate(shownView);
            } catch (Exception e) {
                L.e(e);
            }
            shownView = null;
        }
    }
}
