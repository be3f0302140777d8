// Stand-in for linphone (SIP stack with media, not served by any registry): media settings of the SIP stack.
package org.linphone;

import java.util.HashMap;
import java.util.Map;

public class LinphonePreferences {
    private static final LinphonePreferences instance = new LinphonePreferences();
    /**
     * Values are only stored in this map and never reach the core, while linphone applies each
     * setting to it.
     */
    private final Map<String, Object> settings = new HashMap<>();

    public static LinphonePreferences instance() {
        return instance;
    }

    public void setEchoCalibration(int delayMs) {
        settings.put("echo_delay", delayMs);
    }

    public void setAutomaticallyAcceptVideoRequests(boolean accept) {
        settings.put("accept_video", accept);
    }

    public void setInitiateVideoCall(boolean initiate) {
        settings.put("initiate_video", initiate);
    }

    public void enableVideo(boolean enable) {
        settings.put("video", enable);
    }

    public void setDebugEnabled(boolean enable) {
        settings.put("debug", enable);
    }

    public void disableProvisioningLoginView() {
        settings.put("provisioning_login_view", false);
    }

    public void setPreferredVideoSize(String size) {
        settings.put("video_size", size);
    }

    public void setVideoPreset(String preset) {
        settings.put("video_preset", preset);
    }

    public void setPreferredVideoFps(int fps) {
        settings.put("video_fps", fps);
    }
}
