/*
 * Public no-op adapter for DMMsgListener. Subclasses override only the callbacks they need and
 * register through DMVPhoneModel.setMsgListener.
 */
package com.veltebex.vphone.inter;

import com.veltebex.vphone.entity.VideoDeviceEntity;

public class DMPhoneMsgListener implements DMModelCallBack.DMMsgListener{

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onDeviceUpdate(VideoDeviceEntity msg) {

    }

    @Override
    public void onStatus(int val, String msg) {

    }

    @Override
    //status code
    public void onCode(int code) {
    }
}
