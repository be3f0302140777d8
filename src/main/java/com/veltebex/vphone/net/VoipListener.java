/*
 * Converts an older VoIP login reply into a JSONObject with ret, voip_account and msg, and
 * delivers it to the stored ApiCallback through HttpApi2. Network failures become HttpApi2's ret 4
 * error.
 */
package com.veltebex.vphone.net;

import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.entity.network.VoipEntity;
import com.ixnotia.httplib.IHttpListener;

import org.json.JSONObject;

final class VoipListener implements IHttpListener<VoipEntity> {

    ApiCallback callback;

    @Override
    public void onEntity(VoipEntity entity) {
        JSONObject jo = new JSONObject();
        // A null entity still reaches deliverResult, as an empty JSONObject.
        if (entity != null) {
            try {
                jo.put("ret", entity.ret);
                jo.put("voip_account", entity.voipAccount);
                jo.put("msg", entity.msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        HttpApi2.deliverResult(callback, jo);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        HttpApi2.notifyNetworkError(callback);
    }
}
