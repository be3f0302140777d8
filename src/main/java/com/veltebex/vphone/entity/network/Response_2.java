/*
 * Status-only reply model with a "code" number and a "msg" string.
 */
package com.veltebex.vphone.entity.network;

import com.google.gson.annotations.SerializedName;

public class Response_2 {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;
}
