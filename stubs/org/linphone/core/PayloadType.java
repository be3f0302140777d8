// Stand-in for linphone (SIP stack with media, not served by any registry): an audio or video codec of the core.
package org.linphone.core;

public class PayloadType {
    private final String mime;
    boolean enabled = true;

    PayloadType(String mime) {
        this.mime = mime;
    }

    public String getMime() {
        return mime;
    }
}
