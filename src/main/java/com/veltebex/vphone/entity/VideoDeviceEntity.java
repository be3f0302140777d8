/*
 * Gson-mapped device record with serial, room, name and captured-image strings, plus a Bitmap
 * slot. toString prints the five string fields under their JSON key names and leaves out the
 * bitmap.
 */
package com.veltebex.vphone.entity;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class VideoDeviceEntity {

    @SerializedName("dev_sn")
    public String devSn;

    @SerializedName("room_id")
    public String roomId;

    @SerializedName("room_code")
    public String roomCode;

    @SerializedName("dev_name")
    public String devName;

    /**
     * Image as received in the JSON string; nothing here decodes it into the bitmap field.
     */
    @SerializedName("capture_image")
    public String captureImage;

    @SerializedName("bitmap")
    public Bitmap bitmap;

    @Override
    public String toString() {
        return "VideoDevice{" +
                "dev_sn='" + devSn + '\'' +
                ", room_id='" + roomId + '\'' +
                ", room_code='" + roomCode + '\'' +
                ", dev_name='" + devName + '\'' +
                ", capture_image='" + captureImage + '\'' +
                '}';
    }

}
