// Stand-in for linphone's SIP core (SIP stack with media, not served by any registry): keeps accounts, calls and chat messages in memory; tests or the intercom-server stand-in play the door station through simulateIncomingCall/simulateIncomingMessage.
package org.linphone.core;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps accounts, calls and chat rooms in memory and reports each change to the registered
 * listeners. Incoming calls and MESSAGEs arrive only through simulateIncomingCall and
 * simulateIncomingMessage. The far end's answers (ringing after invite, Connected then
 * StreamsRunning after acceptCall) are posted to the main looper 100 ms later and are dropped if
 * the call has ended by then.
 */
public class LinphoneCore {

    public enum RegistrationState {
        RegistrationNone, RegistrationProgress, RegistrationOk, RegistrationCleared, RegistrationFailed
    }

    public enum EcCalibratorStatus {
    }

    /**
     * The media filters that are switched on.
     */
    public static class MSFactory {
        private final Set<String> enabled = new HashSet<>();

        public boolean filterFromNameEnabled(String name) {
            return enabled.contains(name);
        }

        public void enableFilterFromName(String name, boolean enable) {
            if (enable) {
                enabled.add(name);
            } else {
                enabled.remove(name);
            }
        }
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DMVPhoneCoreListenerBase> listeners = new CopyOnWriteArrayList<>();
    private final List<LinphoneProxyConfig> proxyConfigs = new CopyOnWriteArrayList<>();
    private final List<LinphoneCall> calls = new CopyOnWriteArrayList<>();
    private final Map<String, LinphoneChatRoom> chatRooms = new HashMap<>();
    private final List<LinphoneChatMessage> sentMessages = new CopyOnWriteArrayList<>();
    private final PayloadType[] audioCodecs = {new PayloadType("opus"), new PayloadType("PCMU"), new PayloadType("PCMA")};
    private final PayloadType[] videoCodecs = {new PayloadType("H264"), new PayloadType("VP8")};
    private final MSFactory msFactory = new MSFactory();
    private boolean keepAlive;
    private boolean echoCancellation;
    private int videoDevice;
    private int deviceRotation;
    private Object previewWindow;
    private Object videoWindow;

    public LinphoneCore(Context context) {
        this.context = context;
    }

    public void addListener(DMVPhoneCoreListenerBase listener) {
        listeners.add(listener);
    }

    public void removeListener(DMVPhoneCoreListenerBase listener) {
        listeners.remove(listener);
    }

    /**
     * The registrar accepts every account; the answer comes on the main thread.
     */
    public void addProxyConfig(LinphoneProxyConfig config) {
        // Every account is reported RegistrationOk on the main thread without any REGISTER being
        // sent, so a wrong password or an unreachable proxy never yields RegistrationProgress or
        // RegistrationFailed, unlike linphone.
        proxyConfigs.add(config);
        reportRegistered(config);
    }

    public void removeProxyConfig(LinphoneProxyConfig config) {
        proxyConfigs.remove(config);
    }

    public LinphoneProxyConfig[] getProxyConfigList() {
        return proxyConfigs.toArray(new LinphoneProxyConfig[0]);
    }

    public void refreshRegisters() {
        for (LinphoneProxyConfig config : proxyConfigs) {
            reportRegistered(config);
        }
    }

    private void reportRegistered(final LinphoneProxyConfig config) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DMVPhoneCoreListenerBase l : listeners) {
                    l.registrationState(LinphoneCore.this, config, RegistrationState.RegistrationOk, "Registration successful");
                }
            }
        });
    }

    public boolean isNetworkReachable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A door station calls in from the given SIP address (e.g. "sip:1001@127.0.0.1:55060").
     */
    public LinphoneCall simulateIncomingCall(String from) {
        LinphoneCall call = new LinphoneCall(new LinphoneAddress(from));
        calls.add(call);
        setCallState(call, LinphoneCall.State.IncomingReceived, "Incoming call");
        return call;
    }

    public LinphoneCall invite(String to) {
        LinphoneCall call = new LinphoneCall(new LinphoneAddress(to));
        calls.add(call);
        setCallState(call, LinphoneCall.State.OutgoingInit, "Starting outgoing call");
        setCallStateLater(call, LinphoneCall.State.OutgoingRinging, "Remote ringing", null);
        return call;
    }

    public boolean acceptCall(LinphoneCall call) {
        if (!calls.contains(call) || call.getState() != LinphoneCall.State.IncomingReceived) {
            return false;
        }
        setCallStateLater(call, LinphoneCall.State.Connected, "Connected", LinphoneCall.State.StreamsRunning);
        return true;
    }

    /**
     * Ends a call from either side.
     */
    public void terminateCall(LinphoneCall call) {
        if (!calls.contains(call)) {
            return;
        }
        setCallState(call, LinphoneCall.State.CallEnd, "Call terminated");
        calls.remove(call);
        setCallState(call, LinphoneCall.State.CallReleased, "Call released");
    }

    public void terminateAllCalls() {
        for (LinphoneCall call : calls) {
            terminateCall(call);
        }
    }

    public boolean isInConference() {
        // Always false in this stub, whereas linphone answers whether the core is currently
        // running a conference.
        return false;
    }

    public void terminateConference() {
        terminateAllCalls();
    }

    /**
     * The far end's answer (its ringing, the ACK of an accepted call) comes over the network a moment later.
     */
    private void setCallStateLater(final LinphoneCall call, final LinphoneCall.State state, final String message, final LinphoneCall.State then) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (calls.contains(call)) {
                    setCallState(call, state, message);
                    if (then != null) {
                        setCallState(call, then, "Streams running");
                    }
                }
            }
        }, 100);
    }

    private void setCallState(LinphoneCall call, LinphoneCall.State state, String message) {
        call.state = state;
        for (DMVPhoneCoreListenerBase l : listeners) {
            l.callState(this, call, state, message);
        }
    }

    public List<LinphoneCall> getCalls() {
        return new ArrayList<>(calls);
    }

    public LinphoneCall getCurrentCall() {
        return calls.isEmpty() ? null : calls.get(0);
    }

    public LinphoneCallParams createCallParams(LinphoneCall call) {
        return new LinphoneCallParams();
    }

    public LinphoneChatRoom getOrCreateChatRoom(String address) {
        synchronized (chatRooms) {
            LinphoneChatRoom room = chatRooms.get(address);
            if (room == null) {
                room = new LinphoneChatRoom(this, address);
                chatRooms.put(address, room);
            }
            return room;
        }
    }

    void onMessageSent(LinphoneChatMessage message) {
        sentMessages.add(message);
    }

    /**
     * The MESSAGEs sent so far, oldest first.
     */
    public List<LinphoneChatMessage> getSentMessages() {
        return new ArrayList<>(sentMessages);
    }

    /**
     * A MESSAGE arrives from the given SIP address.
     */
    public void simulateIncomingMessage(String from, String text) {
        LinphoneChatRoom room = getOrCreateChatRoom(from);
        LinphoneChatMessage message = room.createLinphoneChatMessage(text);
        for (DMVPhoneCoreListenerBase l : listeners) {
            l.messageReceived(this, room, message);
        }
    }

    public boolean isKeepAliveEnabled() {
        return keepAlive;
    }

    public void enableKeepAlive(boolean enable) {
        keepAlive = enable;
    }

    public boolean isEchoCancellationEnabled() {
        return echoCancellation;
    }

    public void enableEchoCancellation(boolean enable) {
        echoCancellation = enable;
    }

    /**
     * The device id, rotation and the two windows are only stored here, so no camera is opened and
     * nothing is drawn, unlike linphone, which drives capture and display with them.
     */
    public void setVideoDevice(int id) {
        videoDevice = id;
    }

    public void setDeviceRotation(int rotation) {
        deviceRotation = rotation;
    }

    public PayloadType[] getAudioCodecs() {
        return audioCodecs;
    }

    public PayloadType[] getVideoCodecs() {
        return videoCodecs;
    }

    public void enablePayloadType(PayloadType pt, boolean enable) throws LinphoneCoreException {
        pt.enabled = enable;
    }

    public MSFactory getMSFactory() {
        return msFactory;
    }

    public String getVersion() {
        // A fixed string here, whereas linphone returns its library version.
        return "stand-in";
    }

    public void enableSpeaker(boolean enable) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(enable);
    }

    public boolean isSpeakerEnabled() {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn();
    }

    public void setPreviewWindow(Object window) {
        previewWindow = window;
    }

    public void setVideoWindow(Object window) {
        videoWindow = window;
    }
}
