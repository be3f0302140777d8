/*
 * Gson model of one device entry that carries the type, name, VoIP account, community code and
 * serial, all as strings. toString prints each field under its JSON key, for example devType as
 * dev_type='x'; a null field prints as null.
 */
package com.veltebex.vphone.entity.network;

import com.google.gson.annotations.SerializedName;

public class WhiteUserEntity {

    @SerializedName("dev_type")
    public String devType;

    @SerializedName("dev_name")
    public String devName;

    @SerializedName("dev_voip_account")
    public String devVoipAccount;

    @SerializedName("community_code")
    public String communityCode;

    @SerializedName("dev_sn")
    public String devSn;

    @Override
    public String toString() {
        return "WhiteUserEntity{" +
                "dev_type='" + devType + '\'' +
                ", dev_name='" + devName + '\'' +
                ", dev_voip_account='" + devVoipAccount + '\'' +
                ", community_code='" + communityCode + '\'' +
                ", dev_sn='" + devSn + '\'' +
                '}';
    }
}
