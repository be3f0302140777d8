/*
 * Response model for a visitor pass QR code: result holds the pass code, its expiry as a String,
 * and a nested share object.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 访客通行二维码
 */
public class QRResult extends BaseResultModel {
    private QRInfo result;

    public QRInfo getResult() {
        return result;
    }

    public static class QRInfo {
        private String passCode;
        private String expire;
        private ShareObjModel shareObj;

        public String getPassCode() {
            return passCode;
        }

        public String getExpire() {
            return expire;
        }

        public ShareObjModel getShareObj() {
            return shareObj;
        }
    }

    /**
     * Sharing data for the pass: url, title, description and icon. It is kept apart from the pass
     * code itself, and both types expose getters only.
     */
    public static class ShareObjModel {
        private String url;
        private String title;
        private String desc;
        private String icon;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }
    }
}
