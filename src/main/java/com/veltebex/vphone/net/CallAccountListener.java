/*
 * Turns the reply of a call-account query into a JSONObject holding ret, msg and, when the reply
 * has data, voip_account, and hands it to the caller's ApiCallback through HttpApi2.deliverResult.
 * When the reply code is 99999, it asks HttpApi2.reLogin for fresh credentials. If that succeeds,
 * it repeats the query with the newly stored token and passes itself again as the listener. So
 * callback, account and accountType must be set before the first request and must stay unchanged
 * for the retry.
 */
package com.veltebex.vphone.net;

import android.util.Log;

import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.entity.network.CallAccountEntity;
import com.ixnotia.httplib.IHttpListener;

import org.json.JSONObject;

final class CallAccountListener implements IHttpListener<CallAccountEntity> {

    /**
     * Receives the final JSON. If it is null, deliverResult drops the result.
     */
    ApiCallback callback;

    /**
     * account and accountType are sent again unchanged when the query is retried after re-login.
     */
    String account;
    int accountType;

    @Override
    public void onEntity(final CallAccountEntity entity) {
        JSONObject jo = new JSONObject();
        try {
            // A null entity skips the parsing and delivers an empty JSONObject.
            if (entity != null) {
                int code = entity.code;
                if (code == 99999) {
                    // Keeps this listener so the retried query reports back here with the same
                    // callback and fields.
                    final CallAccountListener l = this;
                    HttpApi2.reLogin(new HttpApi2.ResultCallback() {
                        @Override
                        public void onResult(int ret, String msg) {
                            if (ret == 0) {
                                String dm_token = PrefStore.getString("dm_access_token", AppContext.getAppContext());

                                // Uses the token reLogin has just saved. If the retry again
                                // answers 99999, another re-login starts.
                                HttpApi2.queryCallAccount(account, dm_token, accountType, l);
                            } else {
                                JSONObject jo = new JSONObject();

                                try {
                                    jo.put("ret", ret);
                                    jo.put("msg", msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                HttpApi2.deliverResult(callback, jo);
                            }
                        }
                    });
                    // No result is delivered now. The callback is reached later through the
                    // re-login path.
                    return;
                } else {
                    jo.put("msg", entity.msg);
                    jo.put("ret", code);
                    // voip_account is added only when data is present. Otherwise the caller
                    // gets only msg and ret.
                    if (entity.data != null) {
                        jo.put("voip_account", entity.data.voipAccount);
                    }
                }
            }
            Log.e("devtest", "呼叫获取到的信息：" + jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpApi2.deliverResult(callback, jo);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        HttpApi2.notifyNetworkError(callback);
    }
}
