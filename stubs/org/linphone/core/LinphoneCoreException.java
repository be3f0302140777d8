// Stand-in for linphone (SIP stack with media, not served by any registry): error of a core operation.
package org.linphone.core;

public class LinphoneCoreException extends Exception {
}
