/*
 * Shows a bottom popup with a wheel of items, and a subclass turns each item into its label
 * through getItemText. Done reports the wheel's current index to OnOkClickListener and then
 * dismisses; cancel only dismisses. showAtBottom anchors the popup to the activity's decor view,
 * dims the activity and registers an internal dismiss listener that removes the dim. A caller's
 * dismiss listener is stored separately and run from dismiss.
 */
package com.velriria.horoysdk.framework.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.velriria.horoysdk.framework.view.wheelview.views.WheelView;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.List;

public abstract class SimpleWheelViewDialog<T> extends PopupWindow {
    private Activity activity;
    private PopupWindow.OnDismissListener dismissListener;
    List<T> items;
    TextView doneButton;
    TextView cancelButton;
    TextView tv_title;
    public WheelView wheelView;

    public abstract String getItemText(T t);

    /**
     * currentIndex becomes the wheel's starting position; the list is shared, not copied, and the
     * adapter reads it lazily.
     */
    public SimpleWheelViewDialog(Activity activity, List<T> items, int currentIndex, final OnOkClickListener okListener) {
        super(activity);
        this.activity = activity;
        this.items = items;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_simple_wheel, null);
        doneButton = (TextView) contentView.findViewById(R.id.btn_done);
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        wheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
        setContentView(contentView);
        //对底部按钮进行监听点击事件
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (okListener != null) {
                    // Passes the index, not the item, so the caller maps it back through its own
                    // items list.
                    okListener.onConfirm(wheelView.getCurrentItem());
                }
                // The listener runs before the popup closes, so it still sees the wheel's
                // position.
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        //对滚轮控件进行设置
        wheelView.setViewAdapter(new WheelViewAdapter(activity));
        wheelView.setCurrentItem(currentIndex);

        //设置视图的外观
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable lets the popup react to outside touches, which setOutsideTouchable
        // relies on.
        setBackgroundDrawable(new ColorDrawable(0x4C000000));
        setAnimationStyle(R.style.AnimBottom);
    }

    public SimpleWheelViewDialog showAtBottom() {
        try {
            // Failures while showing are swallowed, and the instance is returned either way, so a
            // chained call still works.
            showAtLocation(this.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            setBackgroundDim(true);
            // The window's own listener undims; a caller's listener is kept in dismissListener.
            super.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundDim(false);
                }
            });
        } catch (Exception e) {
        }
        return this;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public void dismiss() {
        try {
            // The undim listener runs inside super.dismiss, before the caller's listener; any
            // exception from either is ignored.
            super.dismiss();
            if(null != this.dismissListener){
                this.dismissListener.onDismiss();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Passing true dims the activity window and false restores it.
     */
    public void setBackgroundDim(boolean darken) {
        ViewUtils.setWindowDimmed(this.activity, darken);
    }

    private class WheelViewAdapter extends AbstractWheelTextAdapter {
        protected WheelViewAdapter(Context context) {
            super(context, R.layout.item_wheel_view, R.id.text, 0);
        }

        @Override
        public CharSequence getItemLabel(int position) {
            try {
                return getItemText(items.get(position));
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public int getItemsCount() {
            // The count is read from the list on each call, so changes to the shared list show up
            // when the wheel redraws.
            return items.size();
        }
    }

    public interface OnOkClickListener {
        /**
         * Receives the wheel's current index as a position in items.
         */
        void onConfirm(int currentItemIndex);
    }
}
