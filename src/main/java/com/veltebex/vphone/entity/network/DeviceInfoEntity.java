/*
 * Gson model of a code/msg reply whose nested data object carries a device serial and a device
 * name.
 */
package com.veltebex.vphone.entity.network;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoEntity {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public BodyData data;

    public static class BodyData {

        @SerializedName("devSn")
        public String devSn;

        @SerializedName("name")
        public String name;
    }

}
