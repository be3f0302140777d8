package com.veltebex.vphone.service;

import android.content.Context;

import com.veltebex.vphone.entity.VideoDeviceEntity;
import com.veltebex.vphone.inter.CallActionReporter;
import com.ixnotia.toppush.core.TopPushIntentService;
import com.ixnotia.toppush.core.TopPushMessage;

import org.json.JSONObject;

/**
 * Receives the intercom server's pass-through pushes. A push naming a door device (dev_sn) is a
 * door call: its preview is shown through CallActionReporter.
 */
public class PushIntentService extends TopPushIntentService {

    @Override
    protected void onReceiveMessage(Context context, TopPushMessage message) {
        JSONObject json;
        try {
            // Null or non-JSON content is dropped silently.
            json = new JSONObject(message.getContent());
        } catch (Exception e) {
            return;
        }
        // optString gives "" for a missing key, so only pushes with dev_sn count as door calls.
        if (json.optString("dev_sn").length() == 0) {
            return;
        }
        VideoDeviceEntity entity = new VideoDeviceEntity();
        entity.devSn = json.optString("dev_sn");
        // The other fields are optional and read as "" when absent.
        entity.devName = json.optString("dev_name");
        entity.roomId = json.optString("room_id");
        entity.roomCode = json.optString("room_code");
        entity.captureImage = json.optString("capture_image");
        CallActionReporter.handleIncomingCall(entity);
    }
}
