/*
 * Finds the current process's name by matching its pid among the running app processes, then
 * caches it in a static field. isMainProcess compares that name with the package name, which
 * separates the default process from processes named like "pkg:remote".
 */
package com.velriria.horoysdk.util;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtils {

    private static Context appContext;
    private static String processName = "";

    protected static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 判断app是否为主进程
     */
    public static boolean isMainProcess() {
        return appContext.getPackageName().equals(getProcessName());
    }

    public static final String getProcessName() {
        // An empty cache means the name was not found yet, so a failed lookup runs again on the
        // next call.
        if (!StringUtils.isEmpty(processName)) {
            return processName;
        }
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

}
