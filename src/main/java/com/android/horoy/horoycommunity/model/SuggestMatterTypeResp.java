/*
 * Holds a reply listing suggestion matter types, each a code and name pair that defaults to empty
 * strings.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

public class SuggestMatterTypeResp extends BaseResultModel {
    public List<Model> result;

    public static class Model {
        //事务编码
        public String code = "";
        //事务名称
        public String name = "";
    }
}
