package com.android.horoy.horoycommunity.net;
import android.support.annotation.Keep;
import com.android.horoy.horoycommunity.model.BillOrderNoResult;
import com.android.horoy.horoycommunity.model.CarVerificationCodeResult;
import com.android.horoy.horoycommunity.model.CommentCenterResult;
import com.android.horoy.horoycommunity.model.CommentQueryResult;
import com.android.horoy.horoycommunity.model.CommunityDetailsResult;
import com.android.horoy.horoycommunity.model.HomeActivitysResp;
import com.android.horoy.horoycommunity.model.HouseKeeperResp;
import com.android.horoy.horoycommunity.model.HousingTrustDetailsResult;
import com.android.horoy.horoycommunity.model.MessageListResult;
import com.android.horoy.horoycommunity.model.MessageNumberResult;
import com.android.horoy.horoycommunity.model.ObtainBankResult;
import com.android.horoy.horoycommunity.model.PendingPaymentMoneyModel;
import com.android.horoy.horoycommunity.model.ReportTypeResult;
import com.android.horoy.horoycommunity.model.SmallLoanDetailsResult;
import com.velriria.horoysdk.framework.annotation.Opt;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.aop.PostAspect;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Keep
public class HttpApi {

    /**
     * One static join point part per endpoint method, numbered in method order from 48 to 73. Each
     * method reads only its own field, so a new endpoint needs a new field rather than a shared
     * one.
     */
    private static JoinPoint.StaticPart ajc$tjp_48 = null;
    private static JoinPoint.StaticPart ajc$tjp_49 = null;
    private static JoinPoint.StaticPart ajc$tjp_50 = null;
    private static JoinPoint.StaticPart ajc$tjp_51 = null;
    private static JoinPoint.StaticPart ajc$tjp_52 = null;
    private static JoinPoint.StaticPart ajc$tjp_53 = null;
    private static JoinPoint.StaticPart ajc$tjp_54 = null;
    private static JoinPoint.StaticPart ajc$tjp_55 = null;
    private static JoinPoint.StaticPart ajc$tjp_56 = null;
    private static JoinPoint.StaticPart ajc$tjp_57 = null;
    private static JoinPoint.StaticPart ajc$tjp_58 = null;
    private static JoinPoint.StaticPart ajc$tjp_59 = null;
    private static JoinPoint.StaticPart ajc$tjp_60 = null;
    private static JoinPoint.StaticPart ajc$tjp_61 = null;
    private static JoinPoint.StaticPart ajc$tjp_62 = null;
    private static JoinPoint.StaticPart ajc$tjp_63 = null;
    private static JoinPoint.StaticPart ajc$tjp_64 = null;
    private static JoinPoint.StaticPart ajc$tjp_65 = null;
    private static JoinPoint.StaticPart ajc$tjp_66 = null;
    private static JoinPoint.StaticPart ajc$tjp_67 = null;
    private static JoinPoint.StaticPart ajc$tjp_68 = null;
    private static JoinPoint.StaticPart ajc$tjp_69 = null;
    private static JoinPoint.StaticPart ajc$tjp_70 = null;
    private static JoinPoint.StaticPart ajc$tjp_71 = null;
    private static JoinPoint.StaticPart ajc$tjp_72 = null;
    private static JoinPoint.StaticPart ajc$tjp_73 = null;

    /**
    获取账单流水号 */
    @Post("property/charge/placeOrder.do")
    public static void getBillOrder(HttpFrom from, String userId, String houseId, String communityId,String token, List<PendingPaymentMoneyModel> paymentMoneyModels,
                                    GenCallback<BillOrderNoResult> callback) {
        try {
            // The join point is built with null this and target because the method is static. The
            // argument array lists the parameters in declaration order, callback included.
            org.aspectj.lang.JoinPoint makeJP = Factory.makeJP(ajc$tjp_48, null, null, new Object[]{from, userId, houseId, communityId,token, paymentMoneyModels, callback});
            // The closure gets the same arguments in the same order as the join point, with the
            // join point appended last. Adding, removing or reordering a parameter means changing
            // both arrays to match the method signature. Every method here passes the same 65536
            // flag unchanged.
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure97(new Object[]{from, userId, houseId, communityId,token, paymentMoneyModels, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // handleRequest may throw any Throwable. Routing it through rethrow$ lets this method
            // declare no throws clause, so callers never have to catch checked exceptions from it.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 验证车牌号
     * callback
     */
    @Post("park/mycar/validCode.do")
    public static void verifyCarNo(HttpFrom from, String houseId, String carNo,  String carType,  GenCallback<CarVerificationCodeResult> callback) {
        try {
            // Static parts and closure classes advance together. Static part 48 goes with closure
            // 97 and 49 with 99, and each later method moves one static part and two closure
            // numbers on, ending at static part 73 with closure 147.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_49, null, null, new Object[]{from, houseId, carNo, carType, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure99(new Object[]{from, houseId, carNo, carType, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 注册车辆
     * callback
     */
    @Post("park/mycar/registerCar.do")
    public static void registerCar(HttpFrom from, String houseId, String carNo,String userId, String parkingPlaceNo, String address, GenCallback<CarVerificationCodeResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_50, null, null, new Object[]{from, houseId, carNo, userId, parkingPlaceNo, address, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure101(new Object[]{from, houseId, carNo, userId, parkingPlaceNo, address, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }



    /**
     * 工单评价
     * callback
     */
    @Post("ihome/workOrder/eval.do")
    public static void workOrderEvaluate(HttpFrom from, String custId, String workOrderId, String content, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_51, null, null, new Object[]{from, custId, workOrderId, content, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure103(new Object[]{from, custId, workOrderId, content, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 工单删除
     * callback
     */
    @Post("ihome/workOrder/cancelWorkorder.do")
    public static void workOrderCancel(HttpFrom from, String workOrderId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_52, null, null, new Object[]{from, workOrderId, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure105(new Object[]{from, workOrderId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 工单追加
     * callback
     */
    @Post("ihome/workOrder/plusContent.do")
    public static void workOrderPlus(HttpFrom from, String custId, String workOrderId, String contactInfo, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_53, null, null, new Object[]{from, custId, workOrderId, contactInfo, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure107(new Object[]{from, custId, workOrderId, contactInfo, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取会话未读状态
     * callback
     */
    @Post("ihome/topic/centerReadStatus.do")
    public static void getTopicMsgReadStatus(HttpFrom from, GenCallback<MessageListResult> callback) {
        try {
            // With only two arguments, the two-argument makeJP overload is used instead of an
            // array. The closure still takes an array, with the join point last.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_54, null, null, from, callback);
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure109(new Object[]{from, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * 更新通知消息
     * callback
     */
    @Post("ihome/message/updateMsg.do")
    public static void updateTopicMsg(HttpFrom from, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_55, null, null, from, callback);
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure111(new Object[]{from, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 忘记密码
     * callback
     */
    @Post("ihome/user/findPassword.do")
    public static void findPassword(HttpFrom from,String mobile,String  verifyCode,String password,String  tpassword, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_56, null, null, new Object[]{from,mobile,verifyCode,password,tpassword, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure113(new Object[]{from,mobile,verifyCode,password,tpassword, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 切换房屋
     *
     * @param callback
     */
    @Post("ihome/house/switchHouse.do")
    public static void switchHouse(HttpFrom from, String houseId, String userId, String infoId,GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_57, null, null, new Object[]{from, houseId, userId,infoId,  callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure115(new Object[]{from, houseId, userId,infoId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * 获取未读消息数量
     * @param callback
     */
    @Post("ihome/message/countMsg.do")
    public static void getMsgCount(HttpFrom from, String houseId, GenCallback<MessageNumberResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_58, null, null, new Object[]{from, houseId,  callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure117(new Object[]{from, houseId,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * 微贷申请
     * @param callback
     */
    @Post("ihome/houseMortgage/applyHouseMortgage.do")
    public static void applyHouseMortgage(HttpFrom from, String houseId, String userName,String identityNo,
                                          String phone, String bankId,String loanAmount,String loanTerm,String inCome,String job,
                                          String company,String address,String spouseMobile,GenCallback<MessageNumberResult> callback) {
        try {
            // Fourteen values in declaration order, with spouseMobile last before the callback.
            // The closure array in the next statement must list them identically.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_59, null, null, new Object[]{from, houseId,userName,identityNo,phone,
                    bankId,loanAmount,loanTerm,inCome,job,company,address,spouseMobile,  callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure119(new Object[]{from, houseId,userName,identityNo,phone,
                    bankId,loanAmount,loanTerm,inCome,job,company,address,spouseMobile, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * 获取银行列表
     * @param callback
     */
    @Post("ihome/houseMortgage/getBankTypes.do")
    public static void getBankType(HttpFrom from,GenCallback<ObtainBankResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_60, null, null, from,  callback);
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure121(new Object[]{from,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * 获取维修服务类型
     * @param callback
     */
    @Post("ihome/report/getServices.do")
    public static void getRepairServiceType(HttpFrom from,String bankId,GenCallback<ReportTypeResult> callback) throws Throwable {
        // Unlike its neighbours, this method has no try block and declares throws Throwable. Any
        // failure from building the join point or from handleRequest reaches the caller directly,
        // and every caller must catch or declare it.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_61, null, null, new Object[]{from, bankId, callback});
        PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure123(new Object[]{from, bankId,callback, makeJP}).linkClosureAndJoinPoint(65536));

    }

    /**
     * 微贷详情
     * @param callback
     */
    @Post("ihome/user/mortgageDeal.do")
    public static void getMorygageOrderInfo(HttpFrom from,String houseApplyId,GenCallback<SmallLoanDetailsResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_62, null, null, new Object[]{from, houseApplyId, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure125(new Object[]{from, houseApplyId,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * 维修上报
     * @param callback
     */
    @Post("ihome/report/commonReport.do")
    public static void postRepairReport(HttpFrom from, String houseId, String communityId, String userId,String typeCode,String productid,
                                       ArrayList<String> imageId,String desc,String userName,String userPhone,String userAddress,String orderTime,
                                       String proType,String orderChannel,GenCallback<BaseResultModel> callback) {
        try {
            // imageId is passed as the list object itself, among fifteen values. Its place between
            // productid and desc has to match in the join point array and in the closure array.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_63, null, null, new Object[]{from, houseId,communityId,userId,typeCode,productid,
                                                    imageId, desc,userName,userPhone,userAddress,orderTime,proType,orderChannel, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure127(new Object[]{from, houseId, communityId,userId,typeCode,productid,imageId,desc,
                    userName,userPhone,userAddress,orderTime,proType,orderChannel, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }


    /**
     * 申请托管
     * @param callback
     */
    @Post("ihome/houseTrust/applyTrusteeship.do")
    public static void postHouseTrusteeship(HttpFrom from, String houseId,String userName,String identityNo,String phone,String bankId,
                                            String loanAmount,String loanTerm,String inCome,String job,String company,String address,
                                            String houseNo,String spouseMobile,GenCallback<BaseResultModel> callback){
        try {
            // This takes the same fields as applyHouseMortgage plus houseNo, which sits between
            // address and spouseMobile. That position must be kept in both arrays, or values shift
            // into the wrong slots.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_64, null, null, new Object[]{from, houseId,userName,identityNo,phone,
                    bankId,loanAmount,loanTerm,inCome,job,company,address,houseNo, spouseMobile,callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure129(new Object[]{from, houseId,userName,identityNo,phone,
                    bankId,loanAmount,loanTerm,inCome,job,company,address,houseNo, spouseMobile,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * 申请托管 详情
     * @param callback
     */
    @Post("ihome/user/trusteeshipDeal.do")
    public static void getHouseTrusteeshipInfo(HttpFrom from, String houseDealId, GenCallback<HousingTrustDetailsResult> callback){
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_65, null, null, new Object[]{from,houseDealId,callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure131(new Object[]{from,houseDealId,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * 获取管家信息
     */
    @Post("ihome/butler/queryButlerInfo.do")
    public static void getButlerInfo(HttpFrom from, String houseId,String communityId,GenCallback<HouseKeeperResp> callback){
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_66, null, null, new Object[]{from,houseId,communityId, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure133(new Object[]{from,houseId,communityId,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * 管家评分
     */
    @Post("ihome/butler/userEvaluate.do")
    public static void postBulterEvalute(HttpFrom from, String userId,int evaluate,GenCallback<BaseResultModel> callback) {
        try {
            // The int score is boxed with Conversions.intObject because both arrays hold Objects.
            // The same boxed form is given to the join point and to the closure.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_67, null, null, new Object[]{from, userId,Conversions.intObject(evaluate),callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure135(new Object[]{from, userId,Conversions.intObject(evaluate),callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }


    }

    /**
     * 帖子收藏
     */
    @Post("ihome/topic/topicFavorite.do")
    public static void topicCollect(HttpFrom from, String topicId,String userId,GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_68, null, null, new Object[]{from, topicId,userId,callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure137(new Object[]{from, topicId,userId,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }


    }

    /**
     * 帖子点赞
     * @param callback
     */
    @Post("ihome/topic/topicBelaud.do")
    public static void topicBelaud(HttpFrom from, String topicId,String userId,String operateSign,GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_69, null, null, new Object[]{from, topicId,userId,operateSign,callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure139(new Object[]{from, topicId,userId,operateSign,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }


    }
    /**
     * 获取话题评论及回复列表
     * @param callback
     */
    @Post("ihome/topic/findTopicCommentList.do")
    public static void getTopicCommentList(HttpFrom from, String topicId,String houseId ,int type,String  pageNo, @Opt String startRowId,GenCallback<CommentQueryResult> callback) {
        try {
            // type is boxed like the other int parameters, while pageNo stays a String. startRowId
            // is the only parameter in this class marked @Opt, and it goes into both arrays in its
            // position whatever its value.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_70, null, null, new Object[]{from, topicId,houseId,Conversions.intObject(type),pageNo,startRowId,callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure141(new Object[]{from, topicId,houseId,Conversions.intObject(type),pageNo,startRowId,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }


    }

    /**
     * 获取会话未读信息类型
     * @param callback
     */
    @Post("ihome/topic/readStatus.do")
    public static void getTopicUnreadMsg(HttpFrom from, GenCallback<CommentCenterResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_71, null, null, from, callback);
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure143(new Object[]{from, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    /**
     * 获取话题详情
     */
    @Post("ihome/topic/topicDetail.do")
    public static void getTopicDetail(HttpFrom from, String topicId,GenCallback<CommunityDetailsResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_72, null, null, new Object[]{from, topicId,callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure145(new Object[]{from, topicId,callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取社区活动列表 V180
     */
    @Post("activity/getListV180.do")
    public static void getCommunityActivityList(HttpFrom from, String userId,int communityId,int cityId, GenCallback<HomeActivitysResp> callback) {
        try {
            // communityId and cityId are ints here, unlike the String ids used elsewhere in this
            // class, so callers must pass numeric ids. Both are boxed before going into the
            // arrays.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_73, null, null, new Object[]{from, userId,Conversions.intObject(communityId),Conversions.intObject(cityId),callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure147(new Object[]{from, userId,Conversions.intObject(communityId),Conversions.intObject(cityId),callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
