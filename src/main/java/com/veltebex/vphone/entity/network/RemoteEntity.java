/*
 * Minimal reply model that reads a numeric "ret" status and a "msg" text.
 */
package com.veltebex.vphone.entity.network;

import com.google.gson.annotations.SerializedName;

public class RemoteEntity {

	@SerializedName("ret")
	public int ret;
	@SerializedName("msg")
	public String msg;

}
