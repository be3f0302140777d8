package com.velriria.horoysdk.framework.util;

import android.view.View;

import com.velriria.horoysdk.util.ContextUtils;

/**
 * Click handler that sends the user to the notification settings screen.
 */
final class AuthorityHelper$1 implements View.OnClickListener {
    AuthorityHelper$1() {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ContextUtils.openNotificationSettings();
    }
}
