/*
 * Same shape as RemoteEntity, but the status arrives under "code" instead of "ret".
 */
package com.veltebex.vphone.entity.network;

import com.google.gson.annotations.SerializedName;

public class RemoteEntity_2 {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
}
