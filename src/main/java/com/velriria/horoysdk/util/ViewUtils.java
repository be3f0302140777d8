/*
 * Static view helpers: they resize views and set margins through their existing layout params, set
 * a background or a tinted compound drawable, dim an Activity window, attach one click listener to
 * many views, and count rapid repeated clicks. Most methods return quietly instead of throwing on
 * a null view, missing layout params or an unsupported params type. isMultiClick keeps its click
 * count and last click time in static fields shared by every caller.
 */
package com.velriria.horoysdk.util;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class ViewUtils {

    /**
     * 设置View宽高
     *
     * @param view   需要设置的View对象
     * @param width  宽度
     * @param height 高度
     */
    public static void setSize(View view, @Nullable Integer width, @Nullable Integer height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (params == null) {
            return;
        }
        // A null width or height leaves that dimension unchanged, so one side can be set alone.
        if (width != null) {
            params.width = width;
        }

        if (height != null) {
            params.height = height;
        }

        // Setting the params again makes the view request a new layout so the change takes effect.
        view.setLayoutParams(params);
    }

    /**
     * 设置View的Margin
     *
     * @param view   需要设置的View对象
     * @param left   左侧Margin
     * @param top    顶部Margin
     * @param right  右侧Margin
     * @param bottom 底部Margin
     */
    public static void setMargins(View view, @Nullable Integer left, @Nullable Integer top, @Nullable Integer right, @Nullable Integer bottom) {
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        // Only MarginLayoutParams carry margins; other params types are left untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (left != null) {
                params.leftMargin = left;
            }

            if (top != null) {
                params.topMargin = top;
            }

            if (right != null) {
                params.rightMargin = right;
            }

            if (bottom != null) {
                params.bottomMargin = bottom;
            }

            view.setLayoutParams(params);
        }
    }

    /**
     * 设置View背景Drawable
     *
     * @param view       View对象
     * @param background Drawable对象
     */
    public static void setBackgroundCompat(@NonNull View view, @Nullable Drawable background) {
        // setBackground exists from API 16; older versions use setBackgroundDrawable instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            //noinspection deprecation
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * 设置TextView的CompoundDrawable
     *
     * @param view          TextView
     * @param drawableResId CompoundDrawable资源ID
     * @param direction     drawable方位
     */
    public static void setCompoundDrawable(@NonNull TextView view, @DrawableRes int drawableResId, @NonNull Direction direction) {
        // A tint color of 0 is transparent, which under SRC_ATOP leaves the drawable's colors as
        // they are.
        setCompoundDrawableTinted(view, drawableResId, direction, 0);
    }

    /**
     * 设置TextView的CompoundDrawable
     *
     * @param view          TextView
     * @param drawableResId CompoundDrawable资源ID
     * @param direction     drawable方位
     * @param color         着色颜色
     */
    public static void setCompoundDrawableTinted(@NonNull TextView view, @DrawableRes int drawableResId, @NonNull Direction direction, int color) {
        Drawable drawable = null;
        // A resId of -1 means the side is cleared: drawable stays null. Any other id that loads
        // nothing makes the method return without change.
        if (drawableResId != -1) {
            drawable = ResourceUtils.getDrawable(drawableResId);
        }

        if (view == null || drawableResId != -1 && drawable == null) {
            return;
        }

        if (drawable != null) {
            // setCompoundDrawables uses the drawable's bounds, so they are set explicitly to its
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        if (drawable != null) {
            // SRC_ATOP paints color over the drawable's opaque pixels while keeping its
            // transparency.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        // Current drawables come back in left, top, right, bottom order and are passed back
        // unchanged for the three sides not replaced.
        Drawable[] compounds = view.getCompoundDrawables();

        switch (direction) {
            case TOP:
                view.setCompoundDrawables(compounds[0], drawable, compounds[2], compounds[3]);
                break;
            case LEFT:
                view.setCompoundDrawables(drawable, compounds[1], compounds[2], compounds[3]);
                break;
            case BOTTOM:
                view.setCompoundDrawables(compounds[0], compounds[1], compounds[2], drawable);
                break;
            case RIGHT:
                view.setCompoundDrawables(compounds[0], compounds[1], drawable, compounds[3]);
                break;
        }
    }

    /**
     * 设置Activity窗口变暗
     *
     * @param activity 所在Activity
     * @param dimmed   是否变暗
     */
    public static void setWindowDimmed(@NonNull Activity activity, boolean dimmed) {
        if (activity == null) {
            return;
        }
        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Dimming sets the window alpha to 0.7 and adds FLAG_DIM_BEHIND; undimming restores 1
            // and clears the flag. Any exception is swallowed.
            params.alpha = dimmed ? 0.7f : 1f;
            if (dimmed) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            activity.getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    /**
     * 设置View的点击监听器
     *
     * @param listener 点击监听器
     * @param views    View集合
     */
    public static void setClickListeners(@NonNull View.OnClickListener listener, @NonNull View... views) {
        if (listener == null || views == null) {
            return;
        }
        // Null entries in views are skipped, so the rest still get the listener.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Shared by all callers of isMultiClick, so taps on different views count toward one sequence.
     */
    private static long lastClickTime = 0;
    private static int clickCount = 0;

    /**
     * 判断是否在每次间隔500毫秒以内连续点击了maxCount次
     */
    public static boolean isMultiClick(int maxCount) {
        boolean result = false;

        //如果是第一次点击，则初始化计数器
        if (lastClickTime == 0) {
            //赋值上一次点击时间：即该次点击
            lastClickTime = System.currentTimeMillis();
            //初始化计数器
            clickCount = 1;
        } else if ((System.currentTimeMillis() - lastClickTime) < 500) {
            //如果在500毫秒以内，则累加计数器
            clickCount++;
            //更新上一次点击时间：即该次点击，等待下一次点击
            lastClickTime = System.currentTimeMillis();
            //当点击总数达到maxCount则执行完整点击流程
            if (clickCount >= maxCount) {
                //重新初始化计数器
                clickCount = 0;

                result = true;
                //赋值上一次点击时间
                lastClickTime = System.currentTimeMillis();
            }
        } else {
            //顺延时间，准备迎接下一次点击
            lastClickTime = System.currentTimeMillis();
            //距离超时，重新记录
            clickCount = 1;
        }

        return result;
    }

    /**
     * Selects which compound drawable slot setCompoundDrawableTinted replaces.
     */
    public enum Direction {
        /**
         * 上
         */
        TOP,
        /**
         * 左
         */
        LEFT,
        /**
         * 下
         */
        BOTTOM,
        /**
         * 右
         */
        RIGHT
    }
}
