/*
 * Carries one CommunityMessageCenterModel as the result of a message-center response. The wrapper
 * is marked Serializable, and its accessors store and return the same reference.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;

/**
 * 消息中心模型
 */
public class CommunityMessageCenterResult extends BaseResultModel implements Serializable {

    private CommunityMessageCenterModel result;

    public CommunityMessageCenterModel getResult() {
        return result;
    }

    public void setResult(CommunityMessageCenterModel result) {
        this.result = result;
    }

}
