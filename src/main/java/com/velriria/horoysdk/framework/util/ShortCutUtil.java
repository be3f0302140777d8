/*
 * Adds a home-screen shortcut that opens a URL, after asking the user through a dialog whether
 * shortcut permission has already been granted. createShortcut validates input and shows the
 * dialog on the top Activity; confirming calls addShortcut, and the other button opens the
 * permission settings. addShortcut uses a pinned-shortcut request from Android O on, and on older
 * versions the launcher install broadcast.
 */
package com.velriria.horoysdk.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.qw.soul.permission.SoulPermission;

/**
 * 快捷方式管理
 */

public class ShortCutUtil {

    public static void createShortcut( final String shortcutName, final String actionName,
                                       final int icon, final String url) {
        // An empty name, an empty URL or a zero icon resource id ends the call with no dialog and
        // no message.
        if(StringUtils.isEmpty(shortcutName) || icon == 0 || StringUtils.isEmpty(url)){
            return;
        }
        Activity activity = ActivityManager.getInstance().getTopActivity();
        AlertDialog alertDialog = new AlertDialog(activity)
                .setTitle("添加快捷方式需要先至 设置 - 应用管理 页面授权添加快捷方式权限，请确认是否已授权？")
                .setPositiveButton("我已授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Added only after the user says permission is granted; it is not checked
                        // here.
                        addShortcut(shortcutName, actionName, icon, url);
                    }
                })
                .setNegativeButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoulPermission.getInstance().goPermissionSettings();
                    }
                });
        alertDialog.show();

    }

    private static void addShortcut(String shortcutName, String actionName, int icon, String url) {
        // The application context is used, so the shortcut request does not depend on the Activity
        // that showed the dialog.
        Context mContext = ContextUtils.getAppContext();

        Intent intent = new Intent(actionName);
        intent.setData(Uri.parse(url));
        // setAction replaces the action given to the constructor, so the shortcut always launches
        // ACTION_VIEW on the URL.
        intent.setAction(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = mContext.getSystemService(ShortcutManager.class);
            // Covers both a missing service and a launcher that cannot pin shortcuts, with the
            // same error toast.
            if (shortcutManager == null || !shortcutManager.isRequestPinShortcutSupported()) {
                To.showError("抱歉，系统不支持快捷方式");
                return;
            }
            // The id is the name's hashCode as text; "ab" gives "3105", so a second shortcut with
            // the same name reuses that id.
            ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(mContext, shortcutName.hashCode()+"")
                    .setIcon(Icon.createWithResource(mContext, icon))
                    .setShortLabel(shortcutName)
                    .setIntent(intent)
                    .build();
            // With a null callback the app is not told whether the user accepted the pin.
            shortcutManager.requestPinShortcut(pinShortcutInfo, null);
        }else {
            // 用于接受"快捷方式安装"事件的广播
            Intent bcIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // 快捷方式名称
            bcIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
            // 快捷方式图标
            Intent.ShortcutIconResource shortcutIconResource = Intent.ShortcutIconResource.fromContext(mContext, icon);
            bcIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIconResource);
            bcIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            // The broadcast gives no result back, so success is not reported on this path.
            mContext.sendBroadcast(bcIntent);
        }
    }

}
