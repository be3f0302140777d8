/*
 * Lists service types. Each Model holds an ID and a Name string that default to empty rather than
 * null.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class HomeServiceTypeResp extends BaseResultModel {
    public static class Model implements Serializable {
        public String ID = "";
        public String Name = "";
    }
    public List<Model> result;
}
