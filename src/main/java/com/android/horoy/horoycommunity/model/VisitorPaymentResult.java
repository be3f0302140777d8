/*
 * Holds a visitor payment reply whose result is a temporary-car payment detail model.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class VisitorPaymentResult extends BaseResultModel {

    public TemporaryCarDetailsModel result;
}
