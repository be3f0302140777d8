/*
 * Holds one flash-sale activity's details: its status and countdowns, plus a list of SKUs with
 * prices, images, product info and a list of service types. Each SKU's getDeliveryServiceType and
 * getVerifyServiceType scan that list for the code ST001 or ST003 and return the first match.
 * Unlike SKCouponListResp, the activity status here is an int compared against Result.STATUS.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class SecKillInfoResp extends BaseResultModel {
    public Result result;

    public static class Result implements Serializable {
        public String id = "";
        public String actName = "";
        public String actLabel = "";
        /**
         * Holds 1, 2 or 3 as listed in STATUS; an int field defaults to 0, which matches none of
         * them.
         */
        @SecKillInfoResp.Result.STATUS
        // 1即将开始 2进行中 3已结束
        public int actStatus;
        //距离结束时间
        public long distanceEndTime;
        //距离开始时间
        public long distanceOpenTime;
        public List<Sku> salSecondKillDetail;

        public @interface STATUS {
            int toStart = 1;
            int onGoing = 2;
            int end = 3;
        }
    }

    public static class Sku implements Serializable {
        public String productId = "";
        public String productName = "";
        public String id = "";
        public String actObjectId = "";
        public String skuName = "";
        public String companyId = "";
        public String companyName = "";
        public String addr = "";
        public String companyTel = "";
        public List<SKCouponInfoResp.AppraisalLabel> appraisalLabel;
        //评价数量
        public int appraiseNum;
        //服务评分
        public float serviceScore;
        //秒杀价
        public double secKillPrice;
        //原价
        public double originalPrice;
        //限制购买数量
        public int maxCanBuyCount;
        //每个服务的名称的服务费、服务类型
        public List<ServiceType> serviceType;
        //服务商品中信息
        public List<ProductInfo> productInfo;
        //介绍图片集合
        public List<Image> imageList;

        public List<Image> productImageList;

        /**
         * Linear scan returning the first entry whose serviceType is ST001, or null when the list
         * is null, empty or has no match. Calling equals on the constant means an entry with a
         * null serviceType is skipped, though a null entry in the list throws on type.serviceType.
         */
        public ServiceType getDeliveryServiceType() {
            if (serviceType == null) return null;
            for (ServiceType type : serviceType) {
                if (ServiceType.ServiceTypeEmun.Delivery.equals(type.serviceType)) return type;
            }
            return null;
        }

        /**
         * Same scan as getDeliveryServiceType, but for ST003: with types [ST001, ST003] it returns
         * the second entry, and with two ST003 entries it returns the first.
         */
        public ServiceType getVerifyServiceType() {
            if (serviceType == null) return null;
            for (ServiceType type : serviceType) {
                if (ServiceType.ServiceTypeEmun.Verify.equals(type.serviceType)) return type;
            }
            return null;
        }
    }

    public static class Image implements Serializable {
        //返回图片的路径
        public String natrualPath = "";
    }

    public static class ServiceType implements Serializable {
        //服务费
        public double serviceFee;
        //服务类型（见商品中心接口）
        @ServiceType.ServiceTypeEmun
        public String serviceType = "";
        //服务类型名称
        public String serviceName = "";
        //服务商品id
        public String productId = "";
        //支付项目id
        public String paidItemId = "";
        //支付项目名称
        public String paidItemName = "";

        /**
         * Only ST001 and ST003 are named here, so for any other code both SKU getters return null.
         */
        public @interface ServiceTypeEmun {
            String Delivery = "ST001";
            String Verify = "ST003";
        }
    }

    public static class ProductInfo implements Serializable {
        //spu信息
        public String info = "";
    }
}
