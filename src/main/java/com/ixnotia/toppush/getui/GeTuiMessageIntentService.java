/*
 * Handles intents started by the Getui SDK. A "clientid" extra is forwarded as this device's push
 * token under "getui". A "payload" extra is wrapped in a TopPushMessage and passed to the callback
 * held statically by GeTuiPlatform. Each extra is checked on its own, so one intent can carry
 * both.
 */
package com.ixnotia.toppush.getui;

import android.app.IntentService;
import android.content.Intent;

import com.veltebex.vphone.inter.DMVPhoneManager;
import com.ixnotia.toppush.core.TopPushMessage;

/**
 * The service the Getui SDK starts: "clientid" carries this device's Getui id, "payload" a
 * pass-through message.
 */
public class GeTuiMessageIntentService extends IntentService {

    public GeTuiMessageIntentService() {
        super("GeTuiMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra("clientid");
        if (clientId != null) {
            DMVPhoneManager.getInstance().bindPushToken("getui", clientId);
        }
        String payload = intent.getStringExtra("payload");
        // Without a registered callback the payload is dropped, while the token step above still
        // runs.
        if (payload != null && GeTuiPlatform.callback != null) {
            TopPushMessage message = new TopPushMessage();
            message.setPlatform("getui");
            message.setContent(payload);
            GeTuiPlatform.callback.onReceivePassThroughMessage(this, message);
        }
    }
}
