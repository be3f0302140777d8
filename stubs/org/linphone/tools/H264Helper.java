// Stand-in for linphone (SIP stack with media, not served by any registry): picks the H.264 codec implementation by switching media filters.
package org.linphone.tools;

import org.linphone.core.LinphoneCore;

public class H264Helper {
    public static final String MODE_OPENH264 = "openh264";

    public static void setH264Mode(String mode, LinphoneCore lc) {
        boolean openH264 = MODE_OPENH264.equals(mode);
        lc.getMSFactory().enableFilterFromName("MSOpenH264Enc", openH264);
        lc.getMSFactory().enableFilterFromName("MSOpenH264Dec", openH264);
    }
}
