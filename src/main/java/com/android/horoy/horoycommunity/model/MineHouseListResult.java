/*
 * Wraps the user's house list directly as the result, without a page object.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 用户的房屋列表
 */
public class MineHouseListResult extends BaseResultModel {
    private List<MineHouseListModel> result;

    public List<MineHouseListModel> getResult() {
        return result;
    }
}
