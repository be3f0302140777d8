package com.velriria.horoysdk.framework.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velriria.horoysdk.util.L;

/**
 * Opens the system location settings; a failure to start it is only logged.
 */
final class GPSHelper$1 implements View.OnClickListener {
    Activity activity;

    GPSHelper$1() {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        } catch (Exception e) {
            L.e(e);
        }
    }
}
