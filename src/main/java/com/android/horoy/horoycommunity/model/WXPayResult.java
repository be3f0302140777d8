/*
 * Response model for a WeChat Pay order: result carries the app id, partner id, prepay id, nonce,
 * timestamp and signature needed to launch payment.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 微信支付下单返回的调起参数
 */
public class WXPayResult extends BaseResultModel {
    private WXPayModel result;

    public WXPayModel getResult() {
        return result;
    }

    public static class WXPayModel {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * All six values are Strings, including the timestamp.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
