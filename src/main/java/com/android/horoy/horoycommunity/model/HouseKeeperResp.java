/*
 * Describes the housekeeper page response. result gathers a month string, the housekeeper's
 * profile, a paged FAQ list, property info and like statistics. LikesInfo, Property and Result are
 * static and can be created on their own. Housekeeper, CommonProblemModel and CommonProblem are
 * inner classes, so new needs an enclosing HouseKeeperResp.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class HouseKeeperResp extends BaseResultModel {

    /**
     * Only score is numeric; count and percent are strings, so any math must parse them first.
     */
    public static class LikesInfo{
        public int score;
        public String empId="";
        public String good="";
        public String count="";
        public String percent="";
    }
    public static class Property {
        public String projectName = "";
        public String image = "";
        public String description = "";
    }
    public class Housekeeper implements Serializable {
        public String companyCode;
        public int employeeId;
        public String name;
        public String mobile;
        public String houseCode;
        public String houseName;
        public String sex;
        public String imageUrl;
        public String codes;
        public String projectCode;
        public String individualSign;
        public String createDate;
        public String list;
        public String jmsType;
        public String projectName;
        public String companyName;

    }


    /**
     * The paging numbers are stored as given. Nothing here checks that results holds pageSize
     * entries or that pageCount agrees with rowCount.
     */
    public class CommonProblemModel implements Serializable{
        public int pageNumber;
        public int pageSize;
        public int rowCount;
        public int pageCount;
        public int startRownum;
        public int endRownum;
        public List<CommonProblem> results;
        public String jmsType;
    }

    public class CommonProblem implements Serializable{
        public int constantsId;
        public String constantsValue;
        public String constantsGroup;
        public String constantsKey;
        public String constantsDesc;
        public String constantsAsk;
        public String status;
        public String constantsOrder;
        public String createBy;
        public String createDate;
        public String lastModifyBy;
        public String lastModifyDate;
    }

    /**
     * Static, yet butler and FAQ have inner-class types, so filling them by hand needs a
     * HouseKeeperResp as the outer instance.
     */
    public static class Result {
        public String month = "";
        public Housekeeper butler;

        public CommonProblemModel FAQ;
        public HouseKeeperResp.Property property;
        public LikesInfo likesInfo;

    }
    public Result result;

}
