// Stand-in for linphone (SIP stack with media, not served by any registry): helpers over the core.
package org.linphone;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

import java.util.List;

public class LinphoneUtils {

    public static List<LinphoneCall> getLinphoneCalls(LinphoneCore lc) {
        return lc.getCalls();
    }
}
