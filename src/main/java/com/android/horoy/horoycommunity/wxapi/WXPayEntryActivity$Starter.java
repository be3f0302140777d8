/*
 * Builds the Intent for WXPayEntryActivity with payResult and isAliPay extras, whose keys match
 * the activity's @Extra field names, then starts it.
 */
package com.android.horoy.horoycommunity.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;

/**
 * Opens the pay result page with its extras, named after its @Extra fields.
 */
@Keep
public class WXPayEntryActivity$Starter {

    public static void startMe(Context context, int payResult, boolean isAliPay) {
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra("payResult", payResult);
        intent.putExtra("isAliPay", isAliPay);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
