/*
 * Holds a reply listing goods classifications, each with an id, a code and a display name, all
 * defaulting to empty strings.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

public class SKGoodClassifyResp extends BaseResultModel {
    public List<Model> result;

    public static class Model {
        public String id = "";
        public String classifyCode = "";
        public String classifyName = "";
    }
}
