// Stand-in for linphone (SIP stack with media, not served by any registry): a call held by the stand-in core.
package org.linphone.core;

public class LinphoneCall {

    public enum State {
        IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia, Connected,
        StreamsRunning, Pausing, Paused, Resuming, Refered, Error, CallEnd, CallReleased
    }

    private final LinphoneAddress remoteAddress;
    State state;
    private float zoomFactor = 1f;

    LinphoneCall(LinphoneAddress remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public State getState() {
        return state;
    }

    public LinphoneAddress getRemoteAddress() {
        return remoteAddress;
    }

    public String getRemoteContact() {
        return remoteAddress.asString();
    }

    public void zoomVideo(float factor, float cx, float cy) {
        // Only stores the factor here; linphone zooms the video around cx, cy.
        zoomFactor = factor;
    }
}
