/*
 * Response model for the service-phone list request. The result object wraps a list of Model
 * entries, and getServiceMobile in HttpApi delivers this type to its callback.
 */
package com.velriria.business.convenience_phone.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class ConveniencePhoneResp extends BaseResultModel {

    public Result result;

    public static class Result implements Serializable {
        public List<Model> results;
    }

    /**
     * One directory entry. Every value, including the dates, status and rank, is kept as a String,
     * so any parsing or comparison is left to the caller.
     */
    public static class Model {
        public String pageId;
        public String mobile;
        public String name;
        public String type;
        public String address;
        public String status;
        public String rank;
        public String jmsType;
        public String projectCode;
        public String projectName;
        public String createDate;
        public String createBy;
        public String modifyDate;
        public String modifyBy;
        public String linkman;
        public String image;
    }

}
