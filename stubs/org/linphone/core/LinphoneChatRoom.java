// Stand-in for linphone (SIP stack with media, not served by any registry): MESSAGE exchange with one SIP address.
package org.linphone.core;

public class LinphoneChatRoom {
    private final LinphoneCore core;
    private final String peerAddress;

    LinphoneChatRoom(LinphoneCore core, String peerAddress) {
        this.core = core;
        this.peerAddress = peerAddress;
    }

    public LinphoneChatMessage createLinphoneChatMessage(String text) {
        return new LinphoneChatMessage(peerAddress, text);
    }

    public void sendChatMessage(LinphoneChatMessage message) {
        // Only recorded here; linphone sends it over SIP.
        core.onMessageSent(message);
    }
}
