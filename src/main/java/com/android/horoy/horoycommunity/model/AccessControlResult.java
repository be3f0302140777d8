/*
 * Holds one access pass from a response. The outer class carries an AccessControl in its result
 * field. That nested object keeps the pass id, character set, pass code and expiry exactly as set,
 * with no checks or conversion.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 门禁管控模型
 */
public class AccessControlResult extends BaseResultModel {

    private AccessControl result;

    public AccessControl getResult() {
        return result;
    }

    public void setResult(AccessControl result) {
        this.result = result;
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * AccessControlResult instance. The expiry is kept as a raw string and nothing here parses it.
     */
    public class AccessControl {
        private int passId;
        // 字符集
        private String charSet;
        // 密钥
        private String passCode;
        // 密钥过期时间
        private String expire;

        public int getPassId() {
            return passId;
        }

        public void setPassId(int passId) {
            this.passId = passId;
        }

        public String getCharSet() {
            return charSet;
        }

        public void setCharSet(String charSet) {
            this.charSet = charSet;
        }

        public String getPassCode() {
            return passCode;
        }

        public void setPassCode(String passCode) {
            this.passCode = passCode;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }
    }
}
