/*
 * Holds a reply of named configuration entries whose configCode is matched against ConfigCode,
 * where "1" is Shopping and "2" is SKCoupon.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

public class SKCouponTitleResp extends BaseResultModel {
     public List<Model> result;

    public static class Model{
        @SKCouponTitleResp.ConfigCode
        public String configCode = "";
        public String configName = "";
    }
    public @interface ConfigCode{
        String Shopping = "1";
        String SKCoupon = "2";
    }
}
