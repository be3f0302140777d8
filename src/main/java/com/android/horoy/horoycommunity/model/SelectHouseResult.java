/*
 * Holds a reply listing houses to choose from, each a Serializable code and name pair defaulting
 * to empty strings.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class SelectHouseResult extends BaseResultModel {

    public List<House> result;

    public static class House implements Serializable{
        public String code = "";
        public String name = "";
    }
}
