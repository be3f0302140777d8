// Stand-in for linphone (SIP stack with media, not served by any registry): why a registration or call failed.
package org.linphone.core;

public enum Reason {
    None, BadCredentials, Unauthorized, IOError
}
