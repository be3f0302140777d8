// Stand-in for linphone (SIP stack with media, not served by any registry): a SIP MESSAGE and the chat room's peer address.
package org.linphone.core;

public class LinphoneChatMessage {

    public interface LinphoneChatMessageListener {
    }

    private final String peerAddress;
    private final String text;
    private LinphoneChatMessageListener listener;

    LinphoneChatMessage(String peerAddress, String text) {
        this.peerAddress = peerAddress;
        this.text = text;
    }

    public String getPeerAddress() {
        return peerAddress;
    }

    public String getText() {
        return text;
    }

    /**
     * Never notified here, unlike linphone.
     */
    public void setListener(LinphoneChatMessageListener listener) {
        this.listener = listener;
    }
}
