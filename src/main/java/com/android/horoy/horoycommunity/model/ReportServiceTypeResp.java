/*
 * Response model for repair service types or devices: result is a public list of code and name
 * pairs.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 报修的服务类型或设备
 */
public class ReportServiceTypeResp extends BaseResultModel {
    public List<Model> result;

    public static class Model implements Serializable {
        public String code;
        public String name;
    }
}
