/*
 * Reuses the enrollment list entry type to hold a single enrollment record as result.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class CommunityActivityEnrollInfoResp extends BaseResultModel {
    public CommunityActivityEnrollListResp.Model result;
}
