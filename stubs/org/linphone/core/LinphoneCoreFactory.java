// Stand-in for linphone (SIP stack with media, not served by any registry): factory-level settings.
package org.linphone.core;

public class LinphoneCoreFactory {
    private static final LinphoneCoreFactory instance = new LinphoneCoreFactory();
    private boolean logCollection = true;

    public static LinphoneCoreFactory instance() {
        return instance;
    }

    public void enableLogCollection(boolean enable) {
        // Only stored here; no logs are collected.
        logCollection = enable;
    }
}
