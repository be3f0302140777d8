/*
 * Logs the reply to a remote door-open request: the success string when the field named device
 * remote opendoor ret is 0, otherwise the failure string (a missing field reads as -1), followed
 * by msg.
 */
package com.veltebex.vphone.inter;

import com.veltebex.vphone.R;
import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.net.Logger;

import org.json.JSONObject;

class OpenDoorResultCallback implements ApiCallback {
    DMVPhoneManager manager;

    @Override
    public void onResult(JSONObject result) {
        Logger.print("DMVPhoneManager", (result.optInt("device remote opendoor ret", -1) == 0 ? manager.getContext().getResources().getString(R.string.dm_open_succeed) : manager.getContext().getResources().getString(R.string.dm_open_fail)) + ":" + result.optString("msg"));
    }
}
