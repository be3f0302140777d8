package com.velriria.horoysdk.framework.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velriria.horoysdk.util.PacketUtils;

/**
 * Opens the overlay permission screen for this package; activity must be set before a click or the
 * call throws.
 */
final class AuthorityHelper$2 implements View.OnClickListener {
    Activity activity;

    AuthorityHelper$2() {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The "package:" URI scheme selects this app's own entry on the settings screen.
        this.activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + PacketUtils.getPackageName())));
    }
}
