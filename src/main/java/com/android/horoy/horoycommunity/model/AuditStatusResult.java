/*
 * Audit history of a pass, as a list of entries, each with a description and a creation date kept
 * as a long rather than a string.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 放行条审核记录
 */
public class AuditStatusResult extends BaseResultModel {
    private List<AuditStatus> result;

    public List<AuditStatus> getResult() {
        return result;
    }

    public static class AuditStatus {
        private String description;
        private long createDate;

        public String getDescription() {
            return description;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
