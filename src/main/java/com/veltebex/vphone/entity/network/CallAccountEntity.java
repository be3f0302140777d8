/*
 * Gson model of a code/msg/data reply whose nested data holds only the account read from
 * "accSipVoipAccount".
 */
package com.veltebex.vphone.entity.network;

import com.google.gson.annotations.SerializedName;

public class CallAccountEntity {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public BodyData data;

    public static class BodyData {

        @SerializedName("accSipVoipAccount")
        public String voipAccount;
    }

}
