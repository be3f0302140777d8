/*
 * Wraps the reply's list of satisfaction survey models behind a getter and setter.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 实体类 -- 用户的满意度调查查询数据
 */
public class SatisfactionSurveyResult extends BaseResultModel implements Serializable {
    /**
     * Starts null until set; getResult hands back this same list, so changes made by a caller show
     * here.
     */
    private List<SatisfactionSurveyModel> result;//返回数据

    public List<SatisfactionSurveyModel> getResult() {
        return result;
    }

    public void setResult(List<SatisfactionSurveyModel> result) {
        this.result = result;
    }
}
