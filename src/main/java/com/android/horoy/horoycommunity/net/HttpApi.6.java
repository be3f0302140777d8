package com.android.horoy.horoycommunity.net;
import android.support.annotation.Keep;
import com.android.horoy.horoycommunity.model.CcbUrlResp;
import com.android.horoy.horoycommunity.model.CouponDetailResp;
import com.android.horoy.horoycommunity.model.HomeActivitysResp;
import com.android.horoy.horoycommunity.model.MyCouponListResp;
import com.android.horoy.horoycommunity.model.MySKCouponCommentListResp;
import com.android.horoy.horoycommunity.model.MySKCouponInfoResp;
import com.android.horoy.horoycommunity.model.MySKCouponListResp;
import com.android.horoy.horoycommunity.model.PayFeesTypeResult;
import com.android.horoy.horoycommunity.model.PrepaymentFeesResult;
import com.android.horoy.horoycommunity.model.SKCouponCommentListResp;
import com.android.horoy.horoycommunity.model.SKCouponInfoResp;
import com.android.horoy.horoycommunity.model.SKCouponListResp;
import com.android.horoy.horoycommunity.model.SKCouponPostCommentModel;
import com.android.horoy.horoycommunity.model.SKCouponTitleResp;
import com.android.horoy.horoycommunity.model.SecKillCreateOrderResp;
import com.android.horoy.horoycommunity.model.SecKillInfoResp;
import com.android.horoy.horoycommunity.model.SecKillOrderInfoResp;
import com.android.horoy.horoycommunity.model.SecKillOrderListResp;
import com.android.horoy.horoycommunity.model.SecKillPayChannelResp;
import com.android.horoy.horoycommunity.model.UserEKeyResult;
import com.android.horoy.horoycommunity.model.VisitorPaymentResult;
import com.velriria.horoysdk.framework.annotation.Opt;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.aop.PostAspect;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Keep
public class HttpApi {
    // 停车缴费费率
    private static JoinPoint.StaticPart carPayRatesTjp = null;

    // 预付款下单
    private static JoinPoint.StaticPart prePayOrderTjp = null;

    // 获取访问者支付订单费用详情
    private static JoinPoint.StaticPart feeInfoTjp = null;

    // 获取门禁钥匙
    private static JoinPoint.StaticPart doorEKeyTjp = null;

    // 我的优惠券
    private static JoinPoint.StaticPart myCouponListTjp = null;

    // 使用优惠券下单
    private static JoinPoint.StaticPart confirmCouponOrderTjp = null;

    // 优惠券详情
    private static JoinPoint.StaticPart couponDetailTjp = null;

    // 秒杀详情
    private static JoinPoint.StaticPart secKillDetailTjp = null;

    // 秒杀订单列表
    private static JoinPoint.StaticPart secKillOrderListTjp = null;

    // 秒杀订单详情
    private static JoinPoint.StaticPart secKillOrderInfoTjp = null;

    // 取消秒杀订单
    private static JoinPoint.StaticPart secKillCancelOrderTjp = null;

    // 确认收货
    private static JoinPoint.StaticPart secKillConfirmReceivedTjp = null;

    // 获取秒杀下单支付渠道
    private static JoinPoint.StaticPart secKillOrderPayChannelTjp = null;

    // 提交秒杀下单请求
    private static JoinPoint.StaticPart secKillCreateOrderTjp = null;

    // 获取建行H5链接
    private static JoinPoint.StaticPart ccbH5UrlTjp = null;

    // 获取秒杀页面Tab
    private static JoinPoint.StaticPart skCouponTitleTjp = null;

    // 获取秒杀列表
    private static JoinPoint.StaticPart skCouponListTjp = null;

    // 获取秒杀详情
    private static JoinPoint.StaticPart skCouponInfoTjp = null;

    // 获取普通优惠券详情
    private static JoinPoint.StaticPart normalCouponInfoTjp = null;

    // 领取优惠券
    private static JoinPoint.StaticPart couponTakeTjp = null;

    // 获取我的秒杀优惠券列表
    private static JoinPoint.StaticPart mySKCouponListTjp = null;

    // 获取我的优惠券详情
    private static JoinPoint.StaticPart mySKCouponInfoTjp = null;

    // 获取评论列表
    private static JoinPoint.StaticPart skCouponCompanyCommentListTjp = null;

    // 提交评论
    private static JoinPoint.StaticPart postSKCouponCommentTjp = null;

    // 获取我的评价
    private static JoinPoint.StaticPart mySKCouponCommentTjp = null;

    // 首页活动
    private static JoinPoint.StaticPart homeActivitysTjp = null;

    /**
     * Every method below has the same shape. It builds one Object[] holding the parameters in
     * declaration order, with a JoinPoint as the last element. It wraps that array in the method's
     * own closure class and passes the closure to handleRequest. A new or copied method needs its
     * own static part field and its own closure class, with both argument lists kept in parameter
     * order.
     */
    @Post("property/charge/getRates.do")
    public static void getCarPayRates(HttpFrom from,String proj_code, String room_code, GenCallback<PayFeesTypeResult> callback) {
        try {
            // The PostAspect instance is fetched on every call rather than kept in a field.
            PostAspect aspectOf = PostAspect.getInstance();
            // The arguments appear twice: once in the outer array handed to the closure, and once
            // in the array given to Factory.makeJP, so the join point carries the same values.
            // Both lists must keep the same content and order.
            Object[] array = {from, proj_code, room_code, callback,Factory.makeJP(carPayRatesTjp, null, null, new Object[]{from,proj_code, room_code, callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure199(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // Any Throwable from handleRequest, checked or not, goes through rethrow$ and the
            // result is thrown. This is why the method does not need to declare throws.
            throw rethrow$(undeclared$);
        }
    }

    @Post("property/charge/prepayPlaceOrder.do")
    public static void createPrePayOrder(HttpFrom from,String csrf_code, String fees_type, GenCallback<PrepaymentFeesResult> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, csrf_code, fees_type, callback,Factory.makeJP(prePayOrderTjp, null, null, new Object[]{from,csrf_code, fees_type, callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure201(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("park/mycar/payFeeInfo.do")
    public static void getFeeInfo(HttpFrom from,String orderNo, String gate_code, GenCallback<VisitorPaymentResult> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, orderNo, gate_code, callback,Factory.makeJP(feeInfoTjp, null, null, new Object[]{from,orderNo, gate_code, callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure203(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Unlike every other method here, this one gives an absolute URL instead of a relative path
     * and sets needAuth to false.
     */
    @Post(value = "https://www.veltebex.me:9099/veltebex/getUserEKey", needAuth = false)
    public static void getDoorEKey(HttpFrom from, String deviceID,String userID, GenCallback<UserEKeyResult> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, deviceID,userID, callback,Factory.makeJP(doorEKeyTjp, null, null, new Object[]{from,deviceID,userID, callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure205(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This method and the next two have no try/catch and declare throws Throwable, so callers must
     * handle Throwable themselves. The other methods route failures through rethrow$ instead.
     */
    @Post("coupon/myCoupon.do")
    public static void getMyCouponList(HttpFrom from,int pageNum, int pageSize, GenCallback<MyCouponListResp> callback) throws Throwable {
        PostAspect aspectOf = PostAspect.getInstance();
        // The int parameters are boxed with Conversions.intObject because both arrays hold
        // Objects. pageNum and pageSize are not checked here, so zero or negative values are
        // passed on unchanged.
        Object[] array = {from, Conversions.intObject(pageNum),Conversions.intObject(pageSize), callback,Factory.makeJP(myCouponListTjp, null, null, new Object[]{from,Conversions.intObject(pageNum), Conversions.intObject(pageSize),callback})};
        aspectOf.handleRequest(new HttpApi$AjcClosure207(array).linkClosureAndJoinPoint(65536));
    }

    @Post("coupon/useCoupon.do")
    public static void confirmCouponOrder(HttpFrom from,String telphone, String carNo, long couponId,String orderMoney, GenCallback<BaseResultModel> callback) throws Throwable {
        PostAspect aspectOf = PostAspect.getInstance();
        // couponId is boxed as a Long. orderMoney stays a String and is passed exactly as given,
        // with no numeric parsing or validation here.
        Object[] array = {from, telphone,carNo, Conversions.longObject(couponId),orderMoney, callback,Factory.makeJP(confirmCouponOrderTjp, null, null, new Object[]{from,telphone, carNo, Conversions.longObject(couponId),orderMoney,callback})};
        aspectOf.handleRequest(new HttpApi$AjcClosure209(array).linkClosureAndJoinPoint(65536));
    }

    @Post("coupon/viewCoupon.do")
    public static void getCouponDetail(HttpFrom from,String ticketNo, GenCallback<CouponDetailResp> callback) throws Throwable {
        PostAspect aspectOf = PostAspect.getInstance();
        Object[] array = {from, ticketNo,callback,Factory.makeJP(couponDetailTjp, null, null, new Object[]{from,ticketNo,callback})};
        aspectOf.handleRequest(new HttpApi$AjcClosure211(array).linkClosureAndJoinPoint(65536));
    }

    @Post("ihome/shopSeckill/seckillInfo.do")
    public static void getSecKillDetail(HttpFrom from,String skId, GenCallback<SecKillInfoResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, skId,callback,Factory.makeJP(secKillDetailTjp, null, null, new Object[]{from,skId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure213(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/orderList.do")
    public static void getSecKillOrderList(HttpFrom from,int pageNum, int pageSize,String skId,GenCallback<SecKillOrderListResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            // As in getMyCouponList, pageNum and pageSize are boxed and passed on without range
            // checks. skId follows them in both arrays, matching the parameter order.
            Object[] array = {from, Conversions.intObject(pageNum),Conversions.intObject(pageSize),skId, callback,Factory.makeJP(secKillOrderListTjp, null, null, new Object[]{from,Conversions.intObject(pageNum), Conversions.intObject(pageSize),skId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure215(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/orderDetail.do")
    public static void getSecKillOrderInfo(HttpFrom from,String orderId, GenCallback<SecKillOrderInfoResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, orderId,callback,Factory.makeJP(secKillOrderInfoTjp, null, null, new Object[]{from,orderId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure217(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/cancelOrder.do")
    public static void secKillCancelOrder(HttpFrom from,String orderId,String reason, GenCallback<BaseResultModel> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, orderId,reason,callback,Factory.makeJP(secKillCancelOrderTjp, null, null, new Object[]{from,orderId,reason,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure219(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/confirmOrder.do")
    public static void secKillConfirmReceived(HttpFrom from,String orderId, GenCallback<BaseResultModel> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, orderId,callback,Factory.makeJP(secKillConfirmReceivedTjp, null, null, new Object[]{from,orderId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure221(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/getPayChannel.do")
    public static void secKillOrderPayChannel(HttpFrom from,String skId, GenCallback<SecKillPayChannelResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, skId,callback,Factory.makeJP(secKillOrderPayChannelTjp, null, null, new Object[]{from,skId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure223(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/createSeckillOrder.do")
    public static void secKillCreateOrder(HttpFrom from,String skId,String name, String phone,String address,String remark,GenCallback<SecKillCreateOrderResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, skId,name,phone,address,remark,callback,Factory.makeJP(secKillCreateOrderTjp, null, null, new Object[]{from,skId,name,phone,address,remark,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure225(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/ccb/getAccessParam.do")
    public static void getCcbH5Url(HttpFrom from, GenCallback<CcbUrlResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            // With exactly two arguments, the two-argument makeJP overload is used instead of an
            // Object[]. The outer array still carries both values, followed by the join point.
            Object[] array = {from, callback,Factory.makeJP(ccbH5UrlTjp, null, null, from, callback)};
            aspectOf.handleRequest(new HttpApi$AjcClosure227(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/tabTitle.do")
    public static void getSKCouponTitle(HttpFrom from, GenCallback<SKCouponTitleResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            // Same two-argument makeJP form as getCcbH5Url, because this method also takes only
            // the source and the callback.
            Object[] array = {from, callback,Factory.makeJP(skCouponTitleTjp, null, null, from, callback)};
            aspectOf.handleRequest(new HttpApi$AjcClosure229(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/seckillList.do")
    public static void getSKCouponList(HttpFrom from,String tabId,String provice,String city,String area,String keywords,String shopId,GenCallback<SKCouponListResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, tabId,provice,city,area,keywords,shopId,callback,Factory.makeJP(skCouponListTjp, null, null, new Object[]{from,tabId,provice,city,area,keywords,shopId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure231(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/seckillCouponsInfo.do")
    public static void getSKCouponInfo(HttpFrom from, String skId,GenCallback<SKCouponInfoResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, skId,callback,Factory.makeJP(skCouponInfoTjp, null, null, new Object[]{from,skId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure233(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Shares the SKCouponInfoResp result type and the skId argument with getSKCouponInfo; only the
     * endpoint path differs.
     */
    @Post("ihome/shopSeckill/couponsDetail.do")
    public static void getNormalCouponInfo(HttpFrom from, String skId,GenCallback<SKCouponInfoResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, skId,callback,Factory.makeJP(normalCouponInfoTjp, null, null, new Object[]{from,skId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure235(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/receiveCoupons.do")
    public static void couponTake(HttpFrom from,String skId,@Opt String shopId,@Opt String orderId,GenCallback<BaseResultModel> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from,skId,shopId,orderId, callback,
                    Factory.makeJP(couponTakeTjp, null, null, new Object[]{from,skId,shopId,orderId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure237(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/myCoupons.do")
    public static void getMySKCouponList(HttpFrom from,String idCard,String tabId,GenCallback<MySKCouponListResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, idCard,tabId, callback,Factory.makeJP(mySKCouponListTjp, null, null, new Object[]{from,idCard,tabId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure239(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/myCouponsDetail.do")
    public static void getMySKCouponInfo(HttpFrom from, String orderId,GenCallback<MySKCouponInfoResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, orderId,callback,Factory.makeJP(mySKCouponInfoTjp, null, null, new Object[]{from,orderId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure241(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/evaluateList.do")
    public static void getSKCouponCompanyCommentList(HttpFrom from,String orderId, String couponId,String id_card,GenCallback<SKCouponCommentListResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, orderId,couponId,id_card, callback,Factory.makeJP(skCouponCompanyCommentListTjp, null, null, new Object[]{from,orderId,couponId,id_card,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure243(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/evaluateOrder.do")
    public static void postSKCouponComment(HttpFrom from,String id_card,int order_score,int interest_score,String orderNo,String description,List<SKCouponPostCommentModel> list,GenCallback<BaseResultModel> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            // order_score and interest_score are boxed and passed without range checks. The list
            // is placed in both arrays by reference and is not copied here. The outer array is
            // split across lines, but its order must still match the makeJP array.
            Object[] array = {from, id_card,Conversions.intObject(order_score),Conversions.intObject(interest_score),orderNo,description,list,callback,
                    Factory.makeJP(postSKCouponCommentTjp, null, null, new Object[]{from,id_card,Conversions.intObject(order_score),
                            Conversions.intObject(interest_score),orderNo,description,list,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure245(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/myEvaluate.do")
    public static void getMySKCouponComment(HttpFrom from,String idCard,String tabId, GenCallback<MySKCouponCommentListResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, idCard,tabId, callback,Factory.makeJP(mySKCouponCommentTjp, null, null, new Object[]{from,idCard,tabId,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure247(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/home/activities.do")
    public static void getHomeActivitys(HttpFrom from, String projCode, GenCallback<HomeActivitysResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, projCode, callback,Factory.makeJP(homeActivitysTjp, null, null, new Object[]{from,projCode,callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure249(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
