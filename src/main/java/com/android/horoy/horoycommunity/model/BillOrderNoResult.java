/*
 * Exposes a BillOrderNoModel as the public result of a bill order response.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class BillOrderNoResult extends BaseResultModel {

    /** 数据 */
    public BillOrderNoModel result;
}
