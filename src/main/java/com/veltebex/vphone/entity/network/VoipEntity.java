/*
 * Flat VoIP credential reply with a "ret" status, a message, an account and a password. toString
 * lists all four under their JSON names.
 */
package com.veltebex.vphone.entity.network;

import com.google.gson.annotations.SerializedName;

public class VoipEntity {

    @SerializedName("msg")
    public String msg;

    @SerializedName("voip_account")
    public String voipAccount;

    @SerializedName("voip_pwd")
    public String voipPwd;

    /**
     * The status arrives as "ret" here, while VoipEntity_2 reads it from "code".
     */
    @SerializedName("ret")
    public int ret;

    @Override
    public String toString() {
        return "{" +
                "msg='" + msg + '\'' +
                ", voip_account='" + voipAccount + '\'' +
                ", voip_pwd='" + voipPwd + '\'' +
                ", ret=" + ret +
                '}';
    }

}
