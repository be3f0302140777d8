/*
 * Generic wrapper whose single field receives the JSON "data" value.
 */
package com.veltebex.vphone.entity;

import com.google.gson.annotations.SerializedName;

public class PushResponse<T> {

    @SerializedName("data")
    public T data;
}
