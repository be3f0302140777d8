// Stand-in for linphone (SIP stack with media, not served by any registry): a SIP address such as "sip:user@host:port".
package org.linphone.core;

public class LinphoneAddress {

    public enum TransportType {
        LinphoneTransportTcp
    }

    private final String address;
    private String userName;
    private final String domain;
    private final int port;

    public LinphoneAddress(String address) {
        this.address = address;
        String s = address.startsWith("sip:") ? address.substring(4) : address;
        if (s.indexOf(';') >= 0) {
            s = s.substring(0, s.indexOf(';'));
        }
        int at = s.indexOf('@');
        if (at >= 0) {
            userName = s.substring(0, at);
            s = s.substring(at + 1);
        }
        int colon = s.indexOf(':');
        domain = colon >= 0 ? s.substring(0, colon) : s;
        // A missing port gives 5060 here, whereas linphone returns 0 for an address without a
        // port.
        port = colon >= 0 ? Integer.parseInt(s.substring(colon + 1)) : 5060;
    }

    public String getUserName() {
        return userName;
    }

    public String getDomain() {
        return domain;
    }

    public int getPort() {
        return port;
    }

    public String asString() {
        return address;
    }
}
