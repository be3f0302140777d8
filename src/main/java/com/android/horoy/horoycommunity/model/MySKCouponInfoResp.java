package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 我的秒杀券详情
 */
public class MySKCouponInfoResp extends BaseResultModel {
}
