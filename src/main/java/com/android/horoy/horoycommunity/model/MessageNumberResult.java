/*
 * Unread count as a public primitive int, which reads 0 when unset.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 未读消息数
 */
public class MessageNumberResult extends BaseResultModel {
    public int result;
}
