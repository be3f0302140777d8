// Replacement for SoulPermission (not served): the state of one permission.
package com.qw.soul.permission.bean;

import android.Manifest;

public class Permission {
    public final String permissionName;
    private final boolean shouldRationale;

    public Permission(String permissionName, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.shouldRationale = shouldRationale;
    }

    /** Denied, but Android would still show the request dialog again. */
    public boolean shouldRationale() {
        return shouldRationale;
    }

    public String getPermissionNameDesc() {
        switch (permissionName) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "定位";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            default:
                return permissionName;
        }
    }
}
