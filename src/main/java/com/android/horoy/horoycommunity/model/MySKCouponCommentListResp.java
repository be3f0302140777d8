/*
 * Reuses SKCouponCommentListResp.Model for each entry, so both responses share one entry shape.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 我的评价列表
 */
public class MySKCouponCommentListResp extends BaseResultModel {
    public List<SKCouponCommentListResp.Model> result;
}
