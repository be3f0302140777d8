/*
 * Handles the server reply that comes before a door call. On success it announces the caller to
 * the device by SIP chat, places the outgoing call, and reports 0 through the manager's open-door
 * callback. An empty voip_account reports 821, a failed reply reports the server's ret and msg,
 * and an exception reports 3.
 */
package com.veltebex.vphone.inter;

import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.exception.DMException;
import com.veltebex.vphone.net.Logger;

import org.json.JSONObject;
import org.linphone.LinphoneManager;

class CallResultCallback implements ApiCallback {

    String name;
    DMVPhoneManager manager;

    @Override
    public void onResult(JSONObject obj) {
        Logger.print("DMHttpHelper", obj.toString());
        try {
            int ret = obj.optInt("ret");
            String msg = obj.optString("msg");
                if ("ok".equals(msg) || ret == 0) {
                    manager.voipAccount = obj.optString("voip_account");
                    if (!"".equals(manager.voipAccount)) {
                        // With voip_account 2001 this becomes sip:2001@<server ip>:<server port>,
                        // the same host and port LoginThread registers against.
                        String pushname = "sip:" + manager.voipAccount+ "@" + ConfigManager.getInstance().getVideoServerIp() + ":" + ConfigManager.getInstance().getVideoServerPort();
                        String remark = "";
                        // The display name falls back from name to the login account, and stays
                        // empty when both are blank.
                        if (name != null && !"".equals(name)) {
                            remark = name;
                        } else {
                            if(manager.getLoginAccount() != null && !"".equals(manager.getLoginAccount())){
                                remark = manager.getLoginAccount();
                            }
                        }
                        // Sent before dialing, in the layout handleServerMessage case 4 parses:
                        // the text between the account and the marker is the device name, so an
                        // empty remark is not saved there.
                        manager.sendChatMessage("ControlDevice:4:" + manager.getVoipAccount() + ":" + remark + ":38B86E8C58EA5F1A", manager.voipAccount);
                        LinphoneManager.getInstance().newOutgoingCall(pushname, remark);

                        manager.notifyOpenDoorResult(0, new DMException(0, "Success"));
                    }else{
                        manager.notifyOpenDoorResult(821, new DMException(821, "Unbound VPhone Account"));
                        Logger.debug("DMVPhoneManager", "Unbound VPhone Account,呼叫失败:821");
                    }
                } else {
                    Logger.debug("DMVPhoneManager", "呼叫失败,ret=" + ret);
                    manager.notifyOpenDoorResult(ret,new DMException(ret, msg));
                }
        } catch (Exception e) {
            manager.notifyOpenDoorResult(3,new DMException(e));
            Logger.errorMessage("呼叫出错了：" + e.toString());
        }
    }
}
