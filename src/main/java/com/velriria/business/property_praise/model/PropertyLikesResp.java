/*
 * Describes a paged staff-list response: the base result carries a nested Results holder, whose
 * results list holds one Staff entry per employee.
 */
package com.velriria.business.property_praise.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class PropertyLikesResp extends BaseResultModel implements Serializable{
    public Results result;


    public static class Results implements Serializable {
        public List<Staff> results;
    }
    public static class Staff implements Serializable {
        public String employeeId = "";
        public String name = "";
        public String mobile = "";
        public String imageUrl = "";
        public String positionCode = "";
        public String positionName = "";
        public String companyCode ="";
        public String companyName = "";
        public String serviceArea = "";
        public String phoneticize = "";
        /**
         * isLikes is a string, not a boolean. Every string field starts empty rather than null,
         * and likesCount defaults to zero.
         */
        public String isLikes = "";
        public int likesCount;
    }
}
