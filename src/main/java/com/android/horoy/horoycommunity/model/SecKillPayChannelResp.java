/*
 * Holds a reply whose result is an array of payment channel codes, marked with PayUtil.PayChannel.
 */
package com.android.horoy.horoycommunity.model;

import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.horoysdk.framework.model.BaseResultModel;

public class SecKillPayChannelResp extends BaseResultModel {

    @PayUtil.PayChannel
    public String[] result;

}
