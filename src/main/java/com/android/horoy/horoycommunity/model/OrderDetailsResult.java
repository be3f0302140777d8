/*
 * Returns one work order with its service, content, report time, images, status and a list of
 * OrderDetailsModel processing steps.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 工单详情
 */
public class OrderDetailsResult extends BaseResultModel {
    private OrderDetails result;

    public OrderDetails getResult() {
        return result;
    }

    public static class OrderDetails {
        // 1为App报修
        public int channel;
        private String serviceName;
        private String content;
        /**
         * Report time is a long, while each processing step keeps its date as a string.
         */
        private long reportDate;
        // 多张图片以逗号分隔
        private String imgUrl;
        private String status;
        // 处理记录
        private List<OrderDetailsModel> list;

        public String getServiceName() {
            return serviceName;
        }

        public String getContent() {
            return content;
        }

        public long getReportDate() {
            return reportDate;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getStatus() {
            return status;
        }

        public List<OrderDetailsModel> getList() {
            return list;
        }
    }
}
