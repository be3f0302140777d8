/*
 * Each listener performs one settings navigation on click: the notification one delegates to
 * ContextUtils, and the overlay one builds an intent aimed at this app's package and launches it
 * from its activity field.
 */
package com.velriria.horoysdk.framework.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.PacketUtils;

/**
 * Holds the click handlers that open the notification and overlay permission screens.
 */
public class AuthorityHelper {

    static final class NotificationSettingsClickListener implements View.OnClickListener {
        NotificationSettingsClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ContextUtils.openNotificationSettings();
        }
    }

    static final class OverlayPermissionClickListener implements View.OnClickListener {
        /**
         * Left unset by the constructor, so it must be assigned before any click or onClick fails.
         */
        Activity activity;

        OverlayPermissionClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The package: URI opens the overlay setting for this app alone rather than the full
            // app list.
            this.activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + PacketUtils.getPackageName())));
        }
    }
}
