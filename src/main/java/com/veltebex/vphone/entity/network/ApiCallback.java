package com.veltebex.vphone.entity.network;

import org.json.JSONObject;

/**
 * Result of an HttpApi2 request, flattened to a JSON object with "ret" and "msg".
 */
public interface ApiCallback {
    /**
     * Every outcome arrives as this object; read "ret" and "msg" from it.
     */
    void onResult(JSONObject result);
}
