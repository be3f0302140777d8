/*
 * Answers questions about the running app's own package through the application context, and hands
 * a downloaded APK file to the system installer. getUriForFile picks a content or file URI
 * according to the platform level. installApk wraps that URI in a view intent and grants read
 * permission, so the installer can open a content URI it does not own. Failures are logged and
 * reported as false or as empty values rather than thrown.
 */
package com.velriria.horoysdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class PacketUtils {

    public static String getPackageName() {
        return ContextUtils.getAppContext().getPackageName();
    }

    public static PackageInfo getPackageInfo() {
        Context context = ContextUtils.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            L.e(e);
            // An empty PackageInfo spares callers a null check; its versionName is null, which
            // getVersionName turns into an empty string.
            return new PackageInfo();
        }
    }

    public static String getVersionName() {
        String versionName = getPackageInfo().versionName;
        return versionName == null ? "" : versionName;
    }

    /**
     * 文件的content uri（7.0起经FileProvider，authority 为 包名.fileProvider）
     */
    public static Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(ContextUtils.getAppContext(), getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 打开系统安装界面，失败时返回 false
     */
    public static boolean installApk(String apkPath) {
        File file = new File(apkPath);
        if (!file.exists()) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(getUriForFile(file), "application/vnd.android.package-archive");
            // NEW_TASK is required because the intent is started from the application context,
            // which has no activity task; the read grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ContextUtils.getAppContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }
}
