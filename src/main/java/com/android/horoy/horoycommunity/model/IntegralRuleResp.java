/*
 * Lists the points rules. Each Model ties an id and a dwell time in seconds to the Android page
 * names it applies to.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 积分投放规则：在某些页面停留 sec 秒后上报积分
 */
public class IntegralRuleResp extends BaseResultModel {
    public List<Model> result;

    public static class Model {
        public String id;
        public int sec;
        public Platform android;
    }

    public static class Platform {
        // 页面类名，多个以逗号分隔
        public String page;
    }
}
