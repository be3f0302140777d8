// Stand-in for the Getui push SDK (outside push service, not served by any registry): records its state and gives the registered intent service a client id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();
    /**
     * A new id is made on every process start, unlike Getui, whose client id stays the same for an
     * install.
     */
    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private boolean running;
    private String alias;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> userService) {
        running = true;
    }

    /**
     * Registering the service answers at once with this device's client id in the "clientid" extra.
     */
    public void registerPushIntentService(Context context, Class<?> service) {
        context.startService(new Intent(context, service).putExtra("clientid", clientId));
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return running;
    }

    public void stopService(Context context) {
        running = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return running;
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public String getAlias() {
        return alias;
    }
}
