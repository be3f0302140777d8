/*
 * Returns the user's orders as a page: result is a Page whose own result list holds MineOrders.
 * That one record type covers repair tickets, small loans and trusteeship.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单（报修工单、小贷、房屋托管）
 */
public class MineOrdersResult extends BaseResultModel {
    private Page result;

    public Page getResult() {
        return result;
    }

    public static class Page {
        public List<MineOrders> result;
    }

    /**
     * Serializable, so one order can be passed whole; type is public and has no getter, so it is
     * read from the field directly.
     */
    public static class MineOrders implements Serializable {
        private String id;
        // 01工单 02小贷 其他为房屋托管
        public String type;
        public String status;
        public String serviceName;
        public String content;
        public String dateTime;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getContent() {
            return content;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
