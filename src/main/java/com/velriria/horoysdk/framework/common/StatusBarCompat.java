/*
 * Paints a colored band behind an activity's status bar on API 19 and above: it makes the status
 * bar see-through and adds an ImageView of status-bar height to the content frame. On API 21 and
 * above it instead clears the translucent flag, lays content out full-screen and sets the bar
 * color to transparent, so the added band shows through. Below API 19 it does nothing.
 */
package com.velriria.horoysdk.framework.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.DeviceUtils;

/**
 * 在4.4（API level 19）系统上，使用透明主题和透明状态栏，可为整个App设置透明状态栏（注意：该API不能使程序沉浸在（fullScreen）状态栏之下！！）；
 * 在5.0以上的系统可以直接设置statusBarColor（）方法设置透明状态栏（这样便可使程序沉浸在（fullScreen）状态栏之下和在每个Activity中单独设置透明状态栏）；
 * 但在4.4的系统上，若想使用沉浸式且实现statusBarColor（）方法，即使得statusBarColor（）方法失效！！且.getWindow().setStatusBarColor()是不存在的！！即使是19-20的源码也没有statusBarColor（）方法！！需要每个Activity都得在setContentView（）之前单独设置！（需要在values-19文件夹和values-v21文件夹下设置不同的style，并手动实现SDK:21中setStatusBarColor（）方法和clearFlags（）方法）。
 * 否则：contentView View.setFitsSystemWindows(true),以使contentView 在外面,但是不能沉浸式;
 */
public class StatusBarCompat {
    private static final int COLOR_DEFAULT = Color.parseColor("#20000000");

    /**
     * 设置状态栏颜色
     *
     * @param activity 需要设置的activity
     * @param color    状态栏颜色值
     */
    public static void applyStatusBarColor(@NonNull final Activity activity, int color) {
        // Returns early on null even though the parameter is marked NonNull.
        if (activity == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On Lollipop and later, the translucent flag set just above is removed again and
            // replaced by layout flags and a transparent status bar color, so the content draws
            // under the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            // 设置状态栏颜色
            ViewGroup contentView = (ViewGroup) activity.findViewById(
                    android.R.id.content);
            View statusBarBg = contentView.getChildAt(0);
            //如果已经设置了的话就不处理了
            if (statusBarBg == null || statusBarBg.getId() != R.id.status_bar_bg) {
                ImageView statusBarView = new ImageView(activity);
                statusBarView.setId(R.id.status_bar_bg);
                // 绘制一个和状态栏一样高的矩形
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DeviceUtils.getStatusBarHeight());
                statusBarView.setBackgroundColor(color);
                contentView.addView(statusBarView, params);
            }
        }
    }
}
