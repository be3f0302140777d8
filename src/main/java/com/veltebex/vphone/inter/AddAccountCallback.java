/*
 * Handles the server reply to an add-account request. On success it copies the returned
 * voip_account into the shared manager and, when a login account is known, stores the binding of
 * login account, accountName and that voip account. Every other outcome is only logged.
 */
package com.veltebex.vphone.inter;

import android.content.Context;
import android.text.TextUtils;

import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.net.Logger;
import com.veltebex.vphone.net.PrefStore;

import org.json.JSONObject;

class AddAccountCallback implements ApiCallback {
    Context context;
    DMVPhoneManager manager;
    String accountName;

    @Override
    public void onResult(JSONObject obj) {
        Logger.print("DMHttpHelper", obj.toString());
        try {
            int ret = obj.optInt("ret");
            String msg = obj.optString("msg");
            // optInt yields 0 for a missing ret, so a reply without any ret field also counts as
            // success.
            if (ret == 0 || "ok".equals(msg)) {
                manager.voipAccount = obj.optString("voip_account");
                if(!TextUtils.isEmpty(manager.getLoginAccount())) {
                    PrefStore.saveAccountBinding(context,manager.getLoginAccount(),accountName,manager.voipAccount);
                    Logger.debug("DMVPhoneManager", "添加成功：" + ret);
                } else {
                    Logger.debug("DMVPhoneManager", "添加失败：" + ret);
                }
            } else {
                Logger.debug("DMVPhoneManager", "添加失败：" + ret);
            }
        } catch (Exception e) {
            Logger.errorMessage("添加出错了：" + e.toString());
        }
    }
}
