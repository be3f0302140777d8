/*
 * Returns the points history as a list of records, each with a description, a long record time and
 * the points scored.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 积分明细
 */
public class IntegralRecordResp extends BaseResultModel {
    public List<Model> result;

    public static class Model {
        public String description;
        public long recTime;
        public int score;
    }
}
