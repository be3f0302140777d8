/*
 * Converts a newer open-door reply into a JSONObject with ret taken from the reply code and msg,
 * and delivers it to the stored ApiCallback through HttpApi2. Network failures are delivered as
 * HttpApi2's ret 4 error. It has no re-login handling.
 */
package com.veltebex.vphone.net;

import android.util.Log;

import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.entity.network.RemoteEntity_2;
import com.ixnotia.httplib.IHttpListener;

import org.json.JSONObject;

final class OpenDoorListener implements IHttpListener<RemoteEntity_2> {

    /**
     * Must be set before the request. A null callback means deliverResult drops the result.
     */
    ApiCallback callback;

    @Override
    public void onEntity(RemoteEntity_2 entity) {
        JSONObject jo = new JSONObject();
        if (entity != null) {
            try {
                jo.put("ret", entity.code);
                jo.put("msg", entity.msg);

                Log.e("devtest", "开门获取到的信息：" + jo.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }


            HttpApi2.deliverResult(callback, jo);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        HttpApi2.notifyNetworkError(callback);
    }
}
