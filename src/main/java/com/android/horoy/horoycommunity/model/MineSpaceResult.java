/*
 * Wraps the user's spaces as a list of MineSpaceModel, without a page object.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 我的房屋列表
 */
public class MineSpaceResult extends BaseResultModel {
    private List<MineSpaceModel> result;

    public List<MineSpaceModel> getResult() {
        return result;
    }
}
