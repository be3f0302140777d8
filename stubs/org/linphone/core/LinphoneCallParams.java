// Stand-in for linphone (SIP stack with media, not served by any registry): parameters of an answered call (audio and video, nothing to choose).
package org.linphone.core;

public class LinphoneCallParams {
}
