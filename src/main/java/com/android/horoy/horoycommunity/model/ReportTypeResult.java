package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 报修服务类型
 */
public class ReportTypeResult extends BaseResultModel {
}
