/*
 * Holds one address for each entry of the 'mine' page, twelve in all; all are plain strings with
 * no defaults, so an absent address stays null.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * "我的"页各入口可配置的H5地址，为空时使用原生页面
 */
public class MineInfoResp extends BaseResultModel {
    public Result result;

    public static class Result {
        public String userInfoUrl;
        public String scoreUrl;
        public String noticeUrl;
        public String reportUrl;
        public String houseUrl;
        public String orderUrl;
        public String couponsUrl;
        public String faviUrl;
        public String enrollUrl;
        public String pubUrl;
        public String sugUrl;
        public String settingUrl;
    }
}
