/*
 * Returns the user's points: result.dailyScore gives today's points and
 * result.userScore.totalScore gives the running total; each is a primitive int that reads 0 when
 * unset.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 我的积分
 */
public class IntegralInfoResp extends BaseResultModel {
    public Result result;

    public static class Result {
        // 今日获得积分
        public int dailyScore;
        public UserScore userScore;
    }

    public static class UserScore {
        public int totalScore;
    }
}
