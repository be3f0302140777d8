package com.ixnotia.toppush.core;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's push service: TopPushClient starts it with each pass-through message in the
 * "message" extra.
 */
public abstract class TopPushIntentService extends IntentService {

    public TopPushIntentService() {
        super("TopPushIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing intent or message extra is ignored, so onReceiveMessage never gets a null
        // message.
        if (intent != null && intent.getSerializableExtra("message") != null) {
            onReceiveMessage(this, (TopPushMessage) intent.getSerializableExtra("message"));
        }
    }

    protected abstract void onReceiveMessage(Context context, TopPushMessage message);
}
