package com.ixnotia.toppush.core;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Set-up of the push wrapper: the available clients, the rule that picks one, and the app's
 * intent service for pass-through messages.
 */
public class TopPushManager {
    /**
     * Keyed by platform name in insertion order; adding a second client with the same name
     * replaces the first.
     */
    private static final Map<String, PushClient> clients = new LinkedHashMap<>();
    private static PushSelector selector = new PushSelector();
    static Class<? extends TopPushIntentService> intentService;

    /**
     * Picks the client of the phone's own brand when there is one, else Getui.
     */
    public static class PushSelector {
        public String select(Map<String, PushClient> appIds, String pushType) {
            // Falls back to "getui" even when no Getui client was added; selectedClient then
            // returns null and setAlias and unregister do nothing.
            return appIds.containsKey(pushType) ? pushType : "getui";
        }
    }

    public static void addPushClient(PushClient client) {
        clients.put(client.getPlatform().getName(), client);
    }

    public static void setPushSelector(PushSelector pushSelector) {
        selector = pushSelector;
    }

    public static void setIntentService(Class<? extends TopPushIntentService> service) {
        intentService = service;
    }

    public static void setAlias(Context context, String alias) {
        PushClient client = selectedClient();
        if (client != null) {
            client.getPlatform().bindAlias(context, alias);
        }
    }

    public static void unregister(Context context) {
        PushClient client = selectedClient();
        if (client != null) {
            client.getPlatform().unregisterPush(context);
        }
    }

    static PushClient selectedClient() {
        if (clients.isEmpty()) {
            return null;
        }
        // Lower-cased with Locale.ROOT so the match against names such as "xiaomi" does not depend
        // on the device language.
        return clients.get(selector.select(clients, Build.MANUFACTURER.toLowerCase(Locale.ROOT)));
    }
}
