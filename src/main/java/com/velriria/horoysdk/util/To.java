/*
 * Shows short toast messages with an icon on a rounded grey background. Each show method inflates
 * a fresh toast layout and binds it as the current view through bindToastView; showToast then
 * displays the message on the main thread, posting through a main-looper Handler when called from
 * another thread. init must run first, because appContext, handler and toastHelper are only set
 * there. The bound view and message TextView are static state shared by every call, and when
 * notifications are disabled the toast goes through ToastHelper instead of Toast.show.
 */
package com.velriria.horoysdk.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velriria.horoysdk.util.toast.ToastHelper;

public class To {
    private static Context appContext;
    private static Handler handler;
    private static Toast toast;
    private static View toastView;
    private static TextView messageView;
    static ToastHelper toastHelper;

    protected static void init(Context context) {
        appContext = context.getApplicationContext();
        // Bound to the main looper, so posted toasts run on the UI thread.
        handler = new Handler(appContext.getMainLooper());
        toastHelper = new ToastHelper().initWindowHelper();
    }

    public static void showInfoRes(@StringRes int resId) {
        // Resolves the string resource and then follows the same path as showInfo.
        showInfo(ResourceUtils.getString(resId));
    }

    public static void showErrorRes(@StringRes int resId) {
        showError(ResourceUtils.getString(resId));
    }

    public static void showInfo(String message) {
        // All four kinds use the same background color; only the icon differs.
        buildToastView(R.mipmap.ic_toast_info, "#aaaaaa");

        showToast(message);
    }

    public static void showWarning(String message) {
        buildToastView(R.mipmap.ic_toast_warning, "#aaaaaa");

        showToast(message);
    }

    public static void showSuccess(String message) {
        buildToastView(R.mipmap.ic_toast_success, "#aaaaaa");

        showToast(message);
    }

    public static void showError(String message) {
        buildToastView(R.mipmap.ic_toast_error, "#aaaaaa");

        showToast(message);
    }

    private static void showToast(String message) {
        // Empty messages, including the text "null", are dropped silently.
        if (StringUtils.isEmpty(message)) {
            return;
        }
        // Compares thread ids to detect the main thread; if this is the main thread, the toast is
        // shown at once without posting.
        if (Thread.currentThread().getId() == appContext.getMainLooper().getThread().getId()) {
            displayToast(message);
        } else {
            // 如果当前代码执行在子线程
            handler.post(new Runnable() {
                @Override
                public void run() {
                    displayToast(message);
                }
            });
        }
    }

    private static void buildToastView(@DrawableRes int iconId, String backgroundColor) {
        View toastView = View.inflate(appContext, R.layout.layout_toast, null);
        ((ImageView)toastView.findViewById(R.id.iv_toast)).setImageDrawable(ResourceUtils.getDrawable(iconId));
        ViewUtils.setBackgroundCompat(toastView, createToastBackground(backgroundColor));
        // Registers the inflated view as the shared toast view, with tv_toast as its text holder;
        // the next show call replaces it.
        bindToastView(toastView, R.id.tv_toast);
    }

    private static Drawable createToastBackground(String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Corner radius is 30 dp converted to pixels.
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(15 * 2));
        gradientDrawable.setColor(Color.parseColor(color));
        return gradientDrawable;
    }

    /**
     * A null view, or an id that finds no TextView, clears the bound view so displayToast falls
     * back to a plain system toast. An id of 0 keeps the view but leaves the previously bound
     * messageView in place.
     */
    public static void bindToastView(View view, @IdRes int messageViewResId) {
        toastView = view;
        if(toastView == null){
            toastView = null;
            return;
        }
        if(messageViewResId == 0)
            return;
        View messageView0 = toastView.findViewById(messageViewResId);
        if(messageView0 == null || !(messageView0 instanceof TextView)){
            toastView = null;
            return;
        }
        messageView = (TextView)messageView0;
    }

    private static void displayToast(String message) {
        // The custom view is used only when both the view and its TextView are bound; otherwise
        // Toast.makeText builds the default layout.
        if (toastView != null && messageView != null) {
            toast = new Toast(appContext);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(appContext, message + "", Toast.LENGTH_SHORT);
        }
        if (toastView != null && messageView != null) {
            toast.setView(toastView);
            messageView.setText(message);
        } else {
            toast.setText(message);
        }
        try {
            // With notifications enabled the toast is shown directly; otherwise ToastHelper shows
            // it. Any exception is logged rather than thrown.
            if(ContextUtils.isNotificationEnabled()) {
                toast.show();
            }else{
                toastHelper.setToast(toast);
                toastHelper.show();
            }
        } catch (Exception e) {
            L.e(e);
        }
    }
}
