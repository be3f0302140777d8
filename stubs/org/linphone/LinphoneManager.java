// Stand-in for linphone (SIP stack with media, not served by any registry): owns the core while LinphoneService runs and reports calls and incoming MESSAGEs to the intercom SDK.
package org.linphone;

import android.content.Context;

import com.veltebex.vphone.inter.CallDispatcher;

import org.linphone.core.DMVPhoneCoreListenerBase;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;

public class LinphoneManager extends DMVPhoneCoreListenerBase implements LinphoneChatMessage.LinphoneChatMessageListener {
    private static final LinphoneManager instance = new LinphoneManager();
    private static LinphoneCore lc;
    Context context;
    private boolean ringing;

    static void createAndStart(Context c) {
        instance.context = c.getApplicationContext();
        lc = new LinphoneCore(instance.context);
        lc.addListener(instance);
    }

    static void destroy() {
        lc = null;
    }

    public static LinphoneManager getInstance() {
        return instance;
    }

    public static LinphoneCore getLc() {
        return lc;
    }

    public static LinphoneCore getLcIfManagerNotDestroyedOrNull() {
        return lc;
    }

    public void startRinging() {
        // Only a flag is set here; linphone also plays the ringtone and vibrates.
        ringing = true;
    }

    public boolean isRinging() {
        return ringing;
    }

    public void routeAudioToReceiver() {
        if (lc != null) {
            lc.enableSpeaker(false);
        }
    }

    public boolean acceptCallWithParams(LinphoneCall call, LinphoneCallParams params) {
        // The params are ignored here, while linphone answers the call with them.
        return lc != null && lc.acceptCall(call);
    }

    public void newOutgoingCall(String to, String displayName) {
        if (lc != null) {
            // The display name is ignored here; linphone puts it on the dialled address.
            lc.invite(to);
        }
    }

    @Override
    public void callState(LinphoneCore core, LinphoneCall call, LinphoneCall.State state, String message) {
        if (state != LinphoneCall.State.IncomingReceived) {
            ringing = false;
        }
        CallDispatcher.notifyCallState(state, message);
    }

    @Override
    public void messageReceived(LinphoneCore core, LinphoneChatRoom room, LinphoneChatMessage message) {
        CallDispatcher.bindAlias(message.getText(), context);
    }
}
