/*
 * Builder-style wrapper around a plain Dialog that inflates a layout with a title, content text, a
 * custom area and two buttons. The constructor finds and wires the views, sizes the panel as a
 * fraction of the screen width and may apply an entry animation. Each setter returns this so calls
 * can be chained, and show() fills in default title text before displaying. Both buttons dismiss
 * the dialog, first through this class's own onClick and later through the listeners that
 * setPositiveButton and setNegativeButton put in its place.
 */
package com.velriria.horoysdk.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

/**
 * AlertDialog.java
 * <p>
 * 弹出对话框
 */
public class AlertDialog implements View.OnClickListener {

    private Context context;
    public Dialog dialog;
    public ViewGroup dialogPromptLayout;
    public TextView titleView;
    public TextView contentView;
    public LinearLayout customLayout;
    public LinearLayout buttonLayout;
    public TextView cancelButton;
    public TextView defineButton;

    /**
     * Resolved once when the class loads and shared by all instances; because it is public and
     * static, assigning it changes the confirm-button colour of dialogs built afterwards.
     */
    public static int primaryColor = ResourceUtils.getColor(R.color.colorPrimary);

    /**
     * 弹出AlertDialog
     *
     * @param context
     * @param widthProportion 弹出框宽度系数
     * @param styleId         0：默认无进入动画，非0：有进入动画
     */
    public AlertDialog(Context context, float widthProportion, @AnimRes int styleId) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);

        dialogPromptLayout = (ViewGroup) layout.findViewById(R.id.rl_dialog_prompt);
        buttonLayout = (LinearLayout) layout.findViewById(R.id.ll_btn);
        customLayout = (LinearLayout) layout.findViewById(R.id.ll_costom);
        titleView = (TextView) layout.findViewById(R.id.tv_title);
        contentView = (TextView) layout.findViewById(R.id.tv_content);
        cancelButton = (TextView) layout.findViewById(R.id.tv_cancel);
        defineButton = (TextView) layout.findViewById(R.id.tv_define);

        defineButton.setTextColor(primaryColor);
        // Lets the content text scroll inside its view when it is longer than the view can show.
        contentView.setMovementMethod(new ScrollingMovementMethod());

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(layout);

        // The width is truncated to int: on a 1080 px screen with the default 0.84, 1080 * 0.84 =
        // 907.2 gives 907 px.
        dialogPromptLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (DeviceUtils.getScreenWidth() * widthProportion),
                FrameLayout.LayoutParams.WRAP_CONTENT)); //设置弹出框对话框的宽度

        dialog.setCanceledOnTouchOutside(false); //设置对话框外是否取消
        // These default handlers only dismiss; setNegativeButton and setPositiveButton replace
        // them with their own listeners.
        cancelButton.setOnClickListener(this);
        defineButton.setOnClickListener(this);

        // A styleId of 0 keeps whatever window animation the dialog style already defines.
        if (styleId != 0) {
            //设置进入动画
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.windowAnimations = styleId;
            dialog.getWindow().setAttributes(attributes);
        }
    }

    /**
     * 弹出AlertDialog，默认显示无进入动画，宽度系数为0.84
     *
     * @param context
     */
    public AlertDialog(Context context) {
        this(context, 0.84f, 0);
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public AlertDialog setTitle(String title) {
        // A null or empty title leaves the current title text and visibility as they are, and only
        // shows a toast hint when logging is enabled.
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            if (L.isEnabled()) {
                To.showInfo("title本来就是空的，不用设为空了~");
            }
        }
        return this;
    }

    /**
     * 设置内容
     *
     * @param content
     * @return
     */
    public AlertDialog setContent(CharSequence content) {
        // Null or empty content is ignored, so the view keeps its earlier text; show() may later
        // copy the title into it.
        if (content != null && content.length() > 0) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
        return this;

    }

    /**
     * 添加自定义布局
     *
     * @param customView
     * @return
     */
    public AlertDialog addCustomView(View customView) {
        if (customView != null) {
            customLayout.addView(customView);
            // Adding any custom view hides the title view; show() still sets its text but does not
            // make it visible again.
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置内容的居中方式
     *
     * @param gravity
     * @return
     */
    public AlertDialog setContentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * 设置确定按钮的监听
     *
     * @param buttonText
     * @param listener
     * @return
     */
    public AlertDialog setPositiveButton(CharSequence buttonText, @Nullable final View.OnClickListener listener) {
        // Null or empty text falls back to "确定". The new listener replaces the default one and
        // runs the caller's listener before dismissing, so the caller still sees a showing dialog.
        defineButton.setText(StringUtils.isEmpty(buttonText) ? "确定" : buttonText);
        defineButton.setVisibility(View.VISIBLE);
        defineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置取消按钮的监听
     *
     * @param buttonText
     * @param listener
     * @return
     */
    public AlertDialog setNegativeButton(CharSequence buttonText, @Nullable final View.OnClickListener listener) {
        // Mirrors setPositiveButton, with "取消" as the fallback text.
        cancelButton.setText(StringUtils.isEmpty(buttonText) ? "取消" : buttonText);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }

                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 销毁对话框监听事件
     *
     * @param onDismissListener
     * @return
     */
    public AlertDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    /**
     * 显示Dialog
     *
     * @return
     */
    public AlertDialog show() {
        // When only a title was given, it becomes the content and the title turns into "提示": a
        // title "Saved" with no content shows "提示" over "Saved".
        if (!StringUtils.isEmpty(titleView.getText()) && StringUtils.isEmpty(contentView.getText())) {
            // 设置了标题，却没设置内容，直接将标题设为内容
            contentView.setText(titleView.getText());
            titleView.setText("提示");
            contentView.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(titleView.getText())) {
            // 没有设置标题，则默认显示 提示
            titleView.setText("提示");
        }

        // Any exception from showing is swallowed, and the method still returns this.
        try {
            dialog.show();
        } catch (Exception e) {
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only reached while the constructor's default listeners are still installed on the
        // buttons.
        if (v.getId() == R.id.tv_cancel || v.getId() == R.id.tv_define) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
