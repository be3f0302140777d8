/*
 * Static front for the selected push client. registerPush sets the one shared dispatcher as the
 * platform's callback and then registers. Each callback, and bindToken, posts to the main thread
 * and calls every registered DMPushListener. Pass-through messages also start the intent service
 * set through setIntentService, if one is set.
 */
package com.ixnotia.toppush.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.veltebex.vphone.inter.DMModelCallBack.DMPushListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the chosen push client and hands what it reports to the SDK's push listeners (on the main
 * thread) and pass-through messages to the intent service.
 */
public class TopPushClient implements TopPushCallback {
    private static final TopPushClient dispatcher = new TopPushClient();
    /**
     * Copy-on-write, so listeners can be added while a posted loop is iterating over the list.
     */
    private static final List<DMPushListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PushClient getClient() {
        return TopPushManager.selectedClient();
    }

    public static void registerPush(Context context) {
        PushClient client = getClient();
        // When no client is selected, nothing is registered.
        if (client != null) {
            // The callback is set before registerPush, so the platform already has it when
            // registration starts.
            client.getPlatform().setCallback(dispatcher);
            client.getPlatform().registerPush(context);
        }
    }

    public static void setIntentService(Class<? extends TopPushIntentService> service) {
        TopPushManager.setIntentService(service);
    }

    public static void addPushListener(DMPushListener listener) {
        // A listener equal to one already in the list is ignored, and this class offers no way to
        // remove one.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The platform's registration id arrived (brand names the platform).
     */
    public static void bindToken(Context context, String brand, final String token) {
        // Listeners receive the token through onAliasResult, with null as the second argument.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DMPushListener l : listeners) {
                    l.onAliasResult(token, null);
                }
            }
        });
    }

    @Override
    public void onReceivePassThroughMessage(Context context, final TopPushMessage message) {
        if (TopPushManager.intentService != null) {
            // The message goes in the "message" extra, which TopPushIntentService reads back.
            context.startService(new Intent(context, TopPushManager.intentService).putExtra("message", message));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DMPushListener l : listeners) {
                    l.onPushReceived(message);
                }
            }
        });
    }

    @Override
    public void onNotificationMessageClicked(Context context, final TopPushMessage message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DMPushListener l : listeners) {
                    l.onPushClicked(message);
                }
            }
        });
    }

    @Override
    public void onNotificationMessageArrived(Context context, final TopPushMessage message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DMPushListener l : listeners) {
                    // Arrived notifications are passed to onPushRegistered.
                    l.onPushRegistered(message);
                }
            }
        });
    }
}
