// Stand-in for linphone (SIP stack with media, not served by any registry): the SIP accounts, kept as the core's proxy configs.
package org.linphone;

import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneProxyConfig;

public class LinphonePreference {
    private static final LinphonePreference instance = new LinphonePreference();

    public static LinphonePreference instance() {
        return instance;
    }

    public LinphoneCore getLc() {
        return LinphoneManager.getLcIfManagerNotDestroyedOrNull();
    }

    public int getAccountCount() {
        return getLc() == null ? 0 : getLc().getProxyConfigList().length;
    }

    public void deleteAccount(int n) {
        getLc().removeProxyConfig(getLc().getProxyConfigList()[n]);
    }

    public static class AccountBuilder {
        private final LinphoneCore lc;
        private String username;
        private String userId;
        private String password;
        private String domain;
        private String expires;
        private String displayName;
        private LinphoneAddress.TransportType transport;

        public AccountBuilder(LinphoneCore lc) {
            this.lc = lc;
        }

        public AccountBuilder setUsername(String username) {
            this.username = username;
            return this;
        }

        public AccountBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AccountBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public AccountBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public AccountBuilder setExpires(String expires) {
            this.expires = expires;
            return this;
        }

        public AccountBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public AccountBuilder setTransport(LinphoneAddress.TransportType transport) {
            this.transport = transport;
            return this;
        }

        /**
         * Adds the account to the core, which registers it.
         */
        public void saveNewAccount() throws LinphoneCoreException {
            // Only username, domain and password reach the core; user id, expires, display name
            // and transport are kept but never applied, unlike linphone, which sets them on the
            // proxy config and auth info.
            lc.addProxyConfig(new LinphoneProxyConfig("sip:" + username + "@" + domain, password));
        }
    }
}
