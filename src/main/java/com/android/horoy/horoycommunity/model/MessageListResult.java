/*
 * Wraps a MessageListModel, null when the response sets no result.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 话题消息未读状态
 */
public class MessageListResult extends BaseResultModel {
    private MessageListModel result;

    public MessageListModel getResult() {
        return result;
    }
}
