/*
 * Returns the units and floors of the house's building as a list of ProjectAddress, each a unit
 * code, unit name and floor.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 房屋所在楼栋的单元楼层
 */
public class ProjectAddressResult extends BaseResultModel {
    private List<ProjectAddress> result;

    public List<ProjectAddress> getResult() {
        return result;
    }

    /**
     * Serializable, so one entry can be passed whole; floor is a string, not a number.
     */
    public static class ProjectAddress implements Serializable {
        private String unitCode;
        private String unitName;
        private String floor;

        public String getUnitCode() {
            return unitCode;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getFloor() {
            return floor;
        }
    }
}
