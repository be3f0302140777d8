/*
 * Checks the state of a runtime permission against the application Context stored by init, which
 * must run first. Any result other than PERMISSION_GRANTED counts as denied.
 */
package com.velriria.horoysdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    private static Context appContext;

    protected static void init(Context context) {
        appContext = context.getApplicationContext();
    }


    /**
     * 是否拒绝权限
     */
    public static boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED;
    }

}
