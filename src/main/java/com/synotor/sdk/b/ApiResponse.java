/*
 * Gson model of the server's reply envelope, holding a message, an integer code and a nested
 * account object with credentials and an access token.
 */
package com.synotor.sdk.b;

import com.google.gson.annotations.SerializedName;

/**
 * json object: {"msg":"OK","data":{"accSipVoipAccount":"xxxx","accSipVoipPwd":"yyy","accessToken":"zzz"},"code":0}.
 */
public class ApiResponse {

    @SerializedName("msg") public String message;
    @SerializedName("data") public VoipAccount data;
    @SerializedName("code") public int code;

    /**
     * When the data object is absent, each of its three fields prints as the text null instead of
     * throwing.
     */
    @Override public String toString() {
        return "{" +
            "msg=\'" + message + '\'' +
            ", voip_account=\'" +(data == null ? "null" : data.voipAccount)  + '\'' +
            ", voip_pwd=\'" + (data == null ? "null" : data.voipPassword) + '\'' +
            ", ret=" + code +
            ", accesstoken:"+ (data == null ? "null" : data.accessToken) +
            '}';
    }

    public static class VoipAccount {
        @SerializedName("accSipVoipAccount") public String voipAccount;
        @SerializedName("accSipVoipPwd") public String voipPassword;
        @SerializedName("accessToken")public String accessToken;
    }
}
