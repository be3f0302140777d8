/*
 * Generic list reply with a "ret" status, a "msg" text, and a "data" array read into an ArrayList
 * of T.
 */
package com.veltebex.vphone.entity.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Response<T> {

    @SerializedName("ret")
    public int ret;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public ArrayList<T> data;

}
