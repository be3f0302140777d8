/*
 * Carries the list of FuncModel entries for the function icons. It also has a public projectCode
 * field that defaults to empty.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 功能图标及home页医院图标
 */
public class FunctionalIconsResult extends BaseResultModel {

    // 指定项目code
    public String projectCode = "";

    // 返回值
    private List<FuncModel> result;


    public List<FuncModel> getResult() {
        return result;
    }

    public void setResult(List<FuncModel> result) {
        this.result = result;
    }
}
