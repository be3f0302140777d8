/*
 * Wraps one satisfaction summary from the reply, made of a score info model and a user count,
 * behind getters and setters on both levels.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;

/**
 * 实体类 -- 用户的满意度查询数据
 */
public class SatisfactionTypeResult extends BaseResultModel{

    private SatisfactionType result;


    public SatisfactionType getResult() {
        return result;
    }

    public void setResult(SatisfactionType result) {
        this.result = result;
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing SatisfactionTypeResult and
     * cannot be created with a bare new SatisfactionType() from outside.
     */
    public class SatisfactionType implements Serializable {
        private ScoreInfoModel scoreInfo;//结果集
        /**
         * Boxed Integer, so it stays null when unset rather than 0, and unboxing a null value in
         * arithmetic throws NullPointerException.
         */
        private Integer totalUser;//每个项目的用户总数

        public ScoreInfoModel getScoreInfo() {
            return scoreInfo;
        }

        public void setScoreInfo(ScoreInfoModel scoreInfo) {
            this.scoreInfo = scoreInfo;
        }

        public Integer getTotalUser() {
            return totalUser;
        }

        public void setTotalUser(Integer totalUser) {
            this.totalUser = totalUser;
        }
    }
}
