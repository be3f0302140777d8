package com.android.horoy.horoycommunity.net;
import android.support.annotation.Keep;
import com.android.horoy.horoycommunity.model.AllFuncResp;
import com.android.horoy.horoycommunity.model.CouponListResp;
import com.android.horoy.horoycommunity.model.EBankPayResp;
import com.android.horoy.horoycommunity.model.FacePassResp;
import com.android.horoy.horoycommunity.model.FunctionalIconsResult;
import com.android.horoy.horoycommunity.model.HomeServiceTypeResp;
import com.android.horoy.horoycommunity.model.IntegralInfoResp;
import com.android.horoy.horoycommunity.model.IntegralRecordResp;
import com.android.horoy.horoycommunity.model.IntegralRuleResp;
import com.android.horoy.horoycommunity.model.MineInfoResp;
import com.android.horoy.horoycommunity.model.ReportServiceTypeResp;
import com.android.horoy.horoycommunity.model.SKCouponTakeUsersResp;
import com.android.horoy.horoycommunity.model.SKGoodClassifyResp;
import com.android.horoy.horoycommunity.model.ShareInfoResp;
import com.android.horoy.horoycommunity.model.XiMoV3Resp;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.aop.PostAspect;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*
 * Static network request methods of the community app. Each request is
 * routed through PostAspect, which performs the POST described by @Post.
 */

@Keep
public class HttpApi {
    /**
     * Each request method owns one static part here, from tjp_125 for secKillStartRemind through
     * tjp_149 for guardServiceInfo. Each field is used in exactly one makeJP call, so a new
     * request needs a field of its own rather than sharing one.
     */
    private static JoinPoint.StaticPart ajc$tjp_125 = null;
    private static JoinPoint.StaticPart ajc$tjp_126 = null;
    private static JoinPoint.StaticPart ajc$tjp_127 = null;
    private static JoinPoint.StaticPart ajc$tjp_128 = null;
    private static JoinPoint.StaticPart ajc$tjp_129 = null;
    private static JoinPoint.StaticPart ajc$tjp_130 = null;
    private static JoinPoint.StaticPart ajc$tjp_131 = null;
    private static JoinPoint.StaticPart ajc$tjp_132 = null;
    private static JoinPoint.StaticPart ajc$tjp_133 = null;
    private static JoinPoint.StaticPart ajc$tjp_134 = null;
    private static JoinPoint.StaticPart ajc$tjp_135 = null;
    private static JoinPoint.StaticPart ajc$tjp_136 = null;
    private static JoinPoint.StaticPart ajc$tjp_137 = null;
    private static JoinPoint.StaticPart ajc$tjp_138 = null;
    private static JoinPoint.StaticPart ajc$tjp_139 = null;
    private static JoinPoint.StaticPart ajc$tjp_140 = null;
    private static JoinPoint.StaticPart ajc$tjp_141 = null;
    private static JoinPoint.StaticPart ajc$tjp_142 = null;
    private static JoinPoint.StaticPart ajc$tjp_143 = null;
    private static JoinPoint.StaticPart ajc$tjp_144 = null;
    private static JoinPoint.StaticPart ajc$tjp_145 = null;
    private static JoinPoint.StaticPart ajc$tjp_146 = null;
    private static JoinPoint.StaticPart ajc$tjp_147 = null;
    private static JoinPoint.StaticPart ajc$tjp_148 = null;
    private static JoinPoint.StaticPart ajc$tjp_149 = null;

    /**
     * Every request below follows the same steps. It describes the call as a join point, packs the
     * same arguments plus that join point into an array, and hands a closure over that array to
     * PostAspect.around. The method itself returns nothing, so results reach the caller only
     * through the callback.
     */
    @Post("ihome/shopSeckill/remind.do")
    public static void secKillStartRemind(HttpFrom from, String seckillId, long remindBeginTomestamp, GenCallback<BaseResultModel> callback) {
        // The long is boxed with Conversions.longObject because both arrays hold only Objects. The
        // join point array and the closure array each box it separately, so they carry equal
        // values rather than one shared object.
        try {
            // The receiver and target are passed as null because the method is static and has no
            // instance to report.
            JoinPoint point = Factory.makeJP(ajc$tjp_125, null, null,
                    new Object[]{from, seckillId, Conversions.longObject(remindBeginTomestamp), callback});
            PostAspect aspect = PostAspect.aspectOf();
            // The arguments keep the parameter order, and the join point is always the last
            // element. Every method in this class uses that layout, so adding, removing or
            // reordering a parameter means changing this array and the makeJP array together.
            Object[] os = {from, seckillId, Conversions.longObject(remindBeginTomestamp), callback, point};
            // Closure numbers pair with the static part. tjp_125 goes with HttpApi$AjcClosure251,
            // which is 2 × 125 + 1, and the same rule holds for every method down to tjp_149 with
            // HttpApi$AjcClosure299. A new request should keep that pairing.
            aspect.around(new HttpApi$AjcClosure251(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // around can throw any Throwable, while these methods declare no throws clause.
            // Anything caught here, including a failure from aspectOf, is passed to rethrow$, and
            // whatever that returns is thrown. A caller therefore sees no checked exception in the
            // signature.
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/couponsList.do")
    public static void getCouponList(HttpFrom from,String shopId, String couponId, GenCallback<CouponListResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_126, null, null, new Object[]{from, shopId, couponId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, shopId, couponId, callback, point};
            aspect.around(new HttpApi$AjcClosure253(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/productClassify.do")
    public static void getGoodClassify(HttpFrom from, GenCallback<SKGoodClassifyResp> callback) {
        try {
            // With exactly two arguments, makeJP takes them directly instead of in an Object[].
            // Every request that takes only from and callback uses this two-argument form.
            JoinPoint point = Factory.makeJP(ajc$tjp_127, null, null, from, callback);
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, callback, point};
            aspect.around(new HttpApi$AjcClosure255(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/shopSeckill/latestCoupons.do")
    public static void getSkCouponTakeUsers(HttpFrom from, String seckillId, int limit, GenCallback<SKCouponTakeUsersResp> callback) {
        try {
            // limit is boxed with Conversions.intObject, once for each array, in the same way the
            // long is boxed in secKillStartRemind.
            JoinPoint point = Factory.makeJP(ajc$tjp_128, null, null,
                    new Object[]{from, seckillId, Conversions.intObject(limit), callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, seckillId, Conversions.intObject(limit), callback, point};
            aspect.around(new HttpApi$AjcClosure257(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * type and appType are passed through as given. Nothing here checks them for null or empty.
     */
    @Post("ihome/user/getFunctions.do")
    public static void getFuncs(HttpFrom from, String type, String appType, GenCallback<FunctionalIconsResult> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_129, null, null, new Object[]{from, type, appType, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, type, appType, callback, point};
            aspect.around(new HttpApi$AjcClosure259(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/user/getAllFunctions.do")
    public static void getAllFuncs(HttpFrom from,String userId, GenCallback<AllFuncResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_130, null, null, new Object[]{from, userId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, callback, point};
            aspect.around(new HttpApi$AjcClosure261(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/user/setFunction.do")
    public static void postCustomFunc(HttpFrom from,String phoneNumber, List list, GenCallback<BaseResultModel> callback) {
        try {
            // list is a raw List and travels as a single element of both arrays. This method
            // neither checks nor converts its elements.
            JoinPoint point = Factory.makeJP(ajc$tjp_131, null, null, new Object[]{from, phoneNumber, list, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, phoneNumber, list, callback, point};
            aspect.around(new HttpApi$AjcClosure263(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/user/myAccount.do")
    public static void getMyIntegrals(HttpFrom from, GenCallback<IntegralInfoResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_132, null, null, from, callback);
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, callback, point};
            aspect.around(new HttpApi$AjcClosure265(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/user/myScoreDetail.do")
    public static void getIntegralExchange(HttpFrom from,String userId, int pageNo, int pageSize, GenCallback<IntegralRecordResp> callback) {
        try {
            // pageNo and pageSize are boxed separately into each array. In both arrays they must
            // stay after userId and in this order, or the join point and the closure disagree on
            // the arguments.
            JoinPoint point = Factory.makeJP(ajc$tjp_133, null, null,
                    new Object[]{from, userId, Conversions.intObject(pageNo), Conversions.intObject(pageSize), callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, Conversions.intObject(pageNo), Conversions.intObject(pageSize), callback, point};
            aspect.around(new HttpApi$AjcClosure267(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("share/getShareBody.do")
    public static void getShareInfo(HttpFrom from, String userId, String sourceId, String sourceType, GenCallback<ShareInfoResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_134, null, null, new Object[]{from, userId, sourceId, sourceType, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, sourceId, sourceType, callback, point};
            aspect.around(new HttpApi$AjcClosure269(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("share/save.do")
    public static void saveShareRecord(HttpFrom from, String userId, String shareBodyId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_135, null, null, new Object[]{from, userId, shareBodyId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, shareBodyId, callback, point};
            aspect.around(new HttpApi$AjcClosure271(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This is the only request here that sets addCommonParams = false, and the only path ending in
     * .json rather than .do. Any new request for a plain file would need the same attribute set
     * explicitly, since the other requests rely on the default.
     */
    @Post(value = "js/clientScoreRule.json", addCommonParams = false)
    public static void getIntegrelRules(HttpFrom from, GenCallback<IntegralRuleResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_136, null, null, from, callback);
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, callback, point};
            aspect.around(new HttpApi$AjcClosure273(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/user/clientScoreSender.do")
    public static void postIntegral(HttpFrom from,String userId, String ruleCode, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_137, null, null, new Object[]{from, userId, ruleCode, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, ruleCode, callback, point};
            aspect.around(new HttpApi$AjcClosure275(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/user/mineFunc.do")
    public static void getMineInfo(HttpFrom from, GenCallback<MineInfoResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_138, null, null, from, callback);
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, callback, point};
            aspect.around(new HttpApi$AjcClosure277(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * communityId is already an Integer, so it goes into both arrays without a Conversions call
     * and may be null. That differs from the int and long parameters of the other requests, which
     * are never null. actualPrice, amountExp and payDate travel as strings, so this method does no
     * number or date formatting; the caller supplies them ready to send.
     */
    @Post("ebank/wxpay/unifiedPay.do")
    public static void EBankPay(HttpFrom from,String custName, String mbePhone, String roomId, String orderName, String actualPrice, String mbeCertId, String amountExp,
                                String payDate, String orderNo, String tranSeqs, String payKey, Integer communityId, GenCallback<EBankPayResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_139, null, null,
                    new Object[]{from, custName, mbePhone, roomId, orderName, actualPrice, mbeCertId, amountExp,
                            payDate, orderNo, tranSeqs, payKey, communityId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            // This array has 15 entries: the same 14 parameters as the makeJP array, followed by
            // point. A new payment field must be inserted at the same position in both arrays.
            Object[] os = {from, custName, mbePhone, roomId, orderName, actualPrice, mbeCertId, amountExp,
                    payDate, orderNo, tranSeqs, payKey, communityId, callback, point};
            // tjp_139 pairs with HttpApi$AjcClosure279, which is 2 × 139 + 1. The matching body
            // below is EBankPay_aroundBody278, which is 2 × 139.
            aspect.around(new HttpApi$AjcClosure279(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/em/getItem.do")
    public static void getHomeServiceType(HttpFrom from, GenCallback<HomeServiceTypeResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_140, null, null, from, callback);
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, callback, point};
            aspect.around(new HttpApi$AjcClosure281(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This request returns the same response type as getHomeServiceType. parentId is the only
     * extra argument and is passed through unchanged.
     */
    @Post("ihome/em/getEquipment.do")
    public static void getHomeServiceEquipment(HttpFrom from, String parentId, GenCallback<HomeServiceTypeResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_141, null, null, new Object[]{from, parentId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, parentId, callback, point};
            aspect.around(new HttpApi$AjcClosure283(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The seven strings after from pass through unchanged and in declared order. Nothing here
     * checks them for null or empty, so any required contact details must be validated before the
     * call.
     */
    @Post("ihome/em/saveOrder.do")
    public static void postHomeServiceOrder(HttpFrom from, String itemId, String itemName, String account, String contact, String contactTel, String remark, String supplierId, GenCallback<BaseResultModel> callback) {
        try {
            // The arguments go in the same order as the parameters, ending with callback; the
            // closure array below repeats this order and then appends point.
            JoinPoint point = Factory.makeJP(ajc$tjp_142, null, null,
                    new Object[]{from, itemId, itemName, account, contact, contactTel, remark, supplierId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, itemId, itemName, account, contact, contactTel, remark, supplierId, callback, point};
            aspect.around(new HttpApi$AjcClosure285(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/report/getServices.do")
    public static void postReportServicesType(HttpFrom from, String serviceType, String localId, GenCallback<ReportServiceTypeResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_143, null, null, new Object[]{from, serviceType, localId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, serviceType, localId, callback, point};
            aspect.around(new HttpApi$AjcClosure287(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("pay/payFaild.do")
    public static void postPayFaild(HttpFrom from,String orderId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_144, null, null, new Object[]{from, orderId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, orderId, callback, point};
            aspect.around(new HttpApi$AjcClosure289(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/access/getFaceImg.do")
    public static void getFacePassImag(HttpFrom from,String userId, GenCallback<FacePassResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_145, null, null, new Object[]{from, userId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, callback, point};
            aspect.around(new HttpApi$AjcClosure291(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * faceImg is passed as a single string in the same position in both arrays. This method does
     * not inspect or resize it.
     */
    @Post("ihome/access/faceImg.do")
    public static void submitFacePassImag(HttpFrom from,String userId, String faceImg, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_146, null, null, new Object[]{from, userId, faceImg, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, faceImg, callback, point};
            aspect.around(new HttpApi$AjcClosure293(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("ihome/access/delFaceImg.do")
    public static void deleteFacePassImag(HttpFrom from,String userId, String faceId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_147, null, null, new Object[]{from, userId, faceId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, faceId, callback, point};
            aspect.around(new HttpApi$AjcClosure295(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Like every request here, this returns at once. Any outcome is known only when the callback
     * is invoked.
     */
    @Post("ihome/access/remoteOpenDoor.do")
    public static void remoteOpenDoor(HttpFrom from,String userId, String doorGroupId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_148, null, null, new Object[]{from, userId, doorGroupId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, doorGroupId, callback, point};
            aspect.around(new HttpApi$AjcClosure297(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This is the last pair in the class: tjp_149 with HttpApi$AjcClosure299.
     */
    @Post("ihome/access/guardServiceInfo.do")
    public static void guardServiceInfo(HttpFrom from, GenCallback<XiMoV3Resp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_149, null, null, from, callback);
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, callback, point};
            aspect.around(new HttpApi$AjcClosure299(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Original request bodies; the aspect performs the actual request.
    static final void EBankPay_aroundBody278(HttpFrom from, String custName, String mbePhone, String roomId,
            String orderName, String actualPrice, String mbeCertId, String amountExp, String payDate, String orderNo,
            String tranSeqs, String payKey, Integer communityId, GenCallback callback, JoinPoint point) {}

    static final void applyHouseMortgage_aroundBody118(HttpFrom from, String userId, String houseId, String name,
            String phone, String idCard, String bankName, String loanAmount, String loanYears, String income,
            String address, String remark, String communityId, GenCallback callback, JoinPoint point) {}

    static final void articleReleaseConfirm_aroundBody90(HttpFrom from, String userId, String articleId,
            GenCallback callback, JoinPoint point) {}

    static final void cancelArticleRelease_aroundBody88(HttpFrom from, String articleId, GenCallback callback,
            JoinPoint point) {}

    static final void communityActivityComment_aroundBody154(HttpFrom from, String userId, String activityId,
            String content, String score, String images, GenCallback callback, JoinPoint point) {}

    static final void communityActivityEnroll_aroundBody150(HttpFrom from, String userId, String activityId,
            String name, String phone, String sex, String age, String idCard, String address, String remark,
            String communityId, int enrollCount, GenCallback callback, JoinPoint point) {}

    static final void communityActivityMyEnroll_aroundBody152(HttpFrom from, String userId, String communityId,
            int pageNo, int pageSize, GenCallback callback, JoinPoint point) {}

    static final void confirmCouponOrder_aroundBody208(HttpFrom from, String userId, String couponId, long timestamp,
            String orderNo, GenCallback callback, JoinPoint point) {}

    static final void couponTake_aroundBody236(HttpFrom from, String userId, String couponId, String seckillId,
            GenCallback callback, JoinPoint point) {}

    static final void createPrePayOrder_aroundBody200(HttpFrom from, String userId, String couponId,
            GenCallback callback, JoinPoint point) {}
}
