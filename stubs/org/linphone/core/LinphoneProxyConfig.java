// Stand-in for linphone (SIP stack with media, not served by any registry): a registered SIP account.
package org.linphone.core;

public class LinphoneProxyConfig {
    private final String identity;
    private final String password;

    public LinphoneProxyConfig(String identity, String password) {
        this.identity = identity;
        this.password = password;
    }

    public String getIdentity() {
        return identity;
    }

    public Reason getError() {
        // Always None here; linphone reports registration failures.
        return Reason.None;
    }
}
