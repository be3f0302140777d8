/*
 * Credential reply in code/msg/data form, where data nests the account, the password and an access
 * token. toString flattens it into the same layout that VoipEntity prints and shows the code under
 * the "ret" label.
 */
package com.veltebex.vphone.entity.network;

import com.google.gson.annotations.SerializedName;

public class VoipEntity_2 {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public BodyData data;

    public static class BodyData{

        @SerializedName("accSipVoipAccount")
        public String voipAccount;

        @SerializedName("accSipVoipPwd")
        public String voipPwd;

        @SerializedName("accessToken")
        public String accessToken;
    }

    @Override
    public String toString() {
        // Each nested read is guarded, so a reply without data prints the word null instead of
        // throwing.
        return "{" +
                "msg='" + msg + '\'' +
                ", voip_account='" + (data == null ? "null" : data.voipAccount) + '\'' +
                ", voip_pwd='" + (data == null ? "null" : data.voipPwd) + '\'' +
                ", ret=" + code +
                ", accesstoken:" + (data == null ? "null" : data.accessToken) +
                '}';
    }

}
