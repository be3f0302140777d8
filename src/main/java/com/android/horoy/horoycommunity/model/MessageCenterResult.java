/*
 * Wraps a MessageCenterModel; its entries are reached through getResult().list.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 消息中心
 */
public class MessageCenterResult extends BaseResultModel {
    private MessageCenterModel result;

    public MessageCenterModel getResult() {
        return result;
    }
}
