/*
 * Handles the server reply to a send-message request. Only msg equal to ok counts as success,
 * whatever ret is: the returned voip_account is stored in the manager and message is sent to it by
 * SIP chat. Otherwise only ret is logged.
 */
package com.veltebex.vphone.inter;

import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.net.Logger;

import org.json.JSONObject;

class SendMessageCallback implements ApiCallback {

    String message;
    DMVPhoneManager manager;

    @Override
    public void onResult(JSONObject obj) {
        Logger.print("DMHttpHelper", obj.toString());
        try {
            int ret = obj.optInt("ret");
            if ("ok".equals(obj.optString("msg"))) {
                manager.voipAccount = obj.optString("voip_account");
                manager.sendChatMessage(message, manager.voipAccount);
                Logger.infoMessage("---------发送消息中："+message);
            } else {
                Logger.debug("DMVPhoneManager", "消息发送失败："+ret);
            }
        } catch (Exception e) {
            Logger.errorMessage("消息发送出错了：" + e.toString());
        }
    }
}
