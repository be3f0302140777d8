/*
 * Returns matching houses as a page: the wrapper's result is a Page whose results list holds House
 * entries, each with a code and a name.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 搜索房屋
 */
public class HouseResult extends BaseResultModel {
    private Page result;

    public Page getResult() {
        return result;
    }

    /**
     * Adds one level between the wrapper and the list, so reading the houses takes
     * getResult().getResults().
     */
    public static class Page {
        private List<House> results;

        public List<House> getResults() {
            return results;
        }
    }

    public static class House {
        private String houseCode;
        private String name;

        public String getHouseCode() {
            return houseCode;
        }

        public String getName() {
            return name;
        }
    }
}
