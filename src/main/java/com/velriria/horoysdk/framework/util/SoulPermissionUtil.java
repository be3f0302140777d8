package com.velriria.horoysdk.framework.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

/**
 * This wraps SoulPermission so that callers only implement onAllPermissionOk() for the granted case; denial falls
 * back to a default prompt.
 */
public class SoulPermissionUtil {

    /**
     * 申请权限
     */
    public static void requestPermissions(@NonNull PermissionListener listener, String... permission) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(permission),
                listener);
    }

    /**
     * 申请权限，授予后不做处理，被拒绝时使用默认提示
     */
    public static void requestPermissionsSilently(String... permission) {
        // The listener is empty, so a grant does nothing, while a denial still shows the default
        // message through PermissionListener.onPermissionDenied.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(permission),
                new SoulPermissionUtil.PermissionListener() {
            @Override
            public void onAllPermissionOk(Permission[] permissions) { }
        });
    }

    /**
     * 默认申请权限失败提示
     */
    public static void showPermissionDenied(Permission next, @Nullable String errorMsg){
        // The two branches differ in how the denial is shown: a short message with errorMsg in
        // one, and a dialog leading to the settings page in the other.
        if (next.shouldRationale()) {
            // An empty or null errorMsg falls back to the permission's name text followed by a
            // "not granted" suffix.
            To.showInfo(!StringUtils.isEmpty(errorMsg) ? errorMsg : next.getPermissionNameDesc() + "未授予");
        } else {
            (new AlertDialog(ActivityManager.getInstance().getTopActivity()))
                    .setContent(next.getPermissionNameDesc() + "异常，请前往设置－>权限管理，打开" + next.getPermissionNameDesc())
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SoulPermission.getInstance().goPermissionSettings();
                        }
                    }).setNegativeButton("取消", (View.OnClickListener)null).show();
        }
    }

    public static abstract class PermissionListener
            implements CheckRequestPermissionsListener{

        @Override
        public void onPermissionDenied(Permission[] permissions) {
            // Only the first denied permission is reported, and with an empty message, so the
            // built-in text is used. Overrides that call super keep this prompt.
            SoulPermissionUtil.showPermissionDenied(permissions[0], "");
        }
    }

}
