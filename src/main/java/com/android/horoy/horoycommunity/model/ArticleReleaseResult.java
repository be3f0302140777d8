/*
 * A reply holding a list of item passes; each pass is Serializable, so it can be put into a
 * Bundle.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 物品放行条列表
 */
public class ArticleReleaseResult extends BaseResultModel {
    private List<ArticleRelease> result;

    public List<ArticleRelease> getResult() {
        return result;
    }

    public static class ArticleRelease implements Serializable {
        /**
         * passId, status, passDate and houseName are public, so they can be set directly as well
         * as read through the two getters.
         */
        public int passId;
        // 00拒绝 01审核中 02可用 03已取消 04已拒绝 05已过期
        public String status;
        public String passDate;
        public String houseName;

        public int getPassId() {
            return passId;
        }

        public String getPassDate() {
            return passDate;
        }
    }
}
