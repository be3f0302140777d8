package com.android.horoy.horoycommunity.net;

import android.support.annotation.Keep;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

@Keep
public class HttpApi {

    /**
     * This has exactly the same parameter list as createRechargeOrder at line 18, and differs only
     * by name and suffix number. A change to one signature does not carry over to the other.
     */
    static final void createRechargeOrderV2_aroundBody192(HttpFrom httpFrom, String orderType, String orderInfo, String amount, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void createRechargeOrder_aroundBody190(HttpFrom httpFrom, String orderType, String orderInfo, String amount, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * images is a raw List, so its element type is not checked at compile time. The twelve String
     * parameters before it share one type, so any two of them can be swapped without a compile
     * error.
     */
    static final void createReleaseInfo_aroundBody80(HttpFrom httpFrom, String title, String content, String categoryId, String contactName, String contactTel, String price, String communityId, String houseId, String address, String releaseType, String remark, List images, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * images is a raw List with no element type checked. score is an int, while startDate and
     * endDate are Strings.
     */
    static final void createSatisfyScore_aroundBody182(HttpFrom httpFrom, int score, String serviceId, String houseId, String startDate, String endDate, String importNum, List images, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * topChoice is the only int among the Strings. Every other argument can be reordered without
     * the compiler noticing.
     */
    static final void createTopic_aroundBody178(HttpFrom httpFrom, String communityId, String title, String typeId, String content, String moduleType, String relationId, String stus, int topChoice, String topic, GenCallback from, JoinPoint joinPoint) {
    }

    static final void deleteCar_aroundBody188(HttpFrom httpFrom, String carNo, GenCallback from, JoinPoint joinPoint) {
    }

    static final void deleteFacePassImag_aroundBody294(HttpFrom httpFrom, String houseId, String imageId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void deleteTopicComment_aroundBody158(HttpFrom httpFrom, String replyId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void deleteTopic_aroundBody34(HttpFrom httpFrom, String topicId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void findPassword_aroundBody112(HttpFrom httpFrom, String tel, String newPassword, String verifyCode, String type, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getAccessQrInfo_aroundBody174(HttpFrom httpFrom, String houseId, String visitorTel, String name, String time, String area, String verificationCode, String notifyDate, String address, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * payType is a boxed Integer, so null is accepted here where an int would not compile.
     * Unboxing a null payType anywhere downstream throws a NullPointerException.
     */
    static final void getAlipayData_aroundBody76(HttpFrom httpFrom, String orderId, String couponId, String aboutId, String customerInfo, String customerPhone, String customerType, String type, String communityId, String couponCode, String orderSubject, String orderType, Integer payType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getAllFuncs_aroundBody260(HttpFrom httpFrom, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * Paging parameters come after communityId here, but before the filter in getMessageList (line
     * 168) and getArticleReleaseList (line 66). The position of pageIndex differs from method to
     * method.
     */
    static final void getAnnoList_aroundBody78(HttpFrom httpFrom, String communityId, int pageIndex, int pageSize, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getArticleReleaseCategorys_aroundBody82(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getArticleReleaseDealInfo_aroundBody84(HttpFrom httpFrom, String releaseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getArticleReleaseInfo_aroundBody86(HttpFrom httpFrom, String releaseId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * pageIndex comes first here and there is no pageSize parameter, unlike most other list
     * methods.
     */
    static final void getArticleReleaseList_aroundBody40(HttpFrom httpFrom, int pageIndex, String communityId, String categoryId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getBankType_aroundBody120(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * feeIds is a raw List, so any element type compiles.
     */
    static final void getBillOrder_aroundBody96(HttpFrom httpFrom, String houseId, String userId, String startDate, String endDate, List feeIds, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getBrilliantComment_aroundBody172(HttpFrom httpFrom, String topicId, String userId, int pageIndex, int pageSize, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getButlerInfo_aroundBody132(HttpFrom httpFrom, String communityId, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCarHistory_aroundBody62(HttpFrom httpFrom, String verificationCode, int pageIndex, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCarList_aroundBody196(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCarPayRates_aroundBody198(HttpFrom httpFrom, String carNo, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCarRechargeInfo_aroundBody186(HttpFrom httpFrom, String carNo, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCcbH5Url_aroundBody226(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCommunityActivityEnrollInfo_aroundBody156(HttpFrom httpFrom, String activityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCommunityActivityInfo_aroundBody148(HttpFrom httpFrom, String activityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCommunityActivityList_aroundBody146(HttpFrom httpFrom, String communityId, int pageIndex, int pageSize, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCompanyFloors_aroundBody168(HttpFrom httpFrom, String companyId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCouponDetail_aroundBody210(HttpFrom httpFrom, String couponId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCouponList_aroundBody252(HttpFrom httpFrom, String communityId, String classifyId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getCurScore_aroundBody66(HttpFrom httpFrom, String userId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getDoorEKey_aroundBody204(HttpFrom httpFrom, String houseId, String deviceId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getFacePassImag_aroundBody290(HttpFrom httpFrom, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getFeeInfo_aroundBody202(HttpFrom httpFrom, String houseId, String userId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getFee_aroundBody58(HttpFrom httpFrom, String houseId, String startDate, String endDate, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getFuncs_aroundBody258(HttpFrom httpFrom, String communityId, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getGoodClassify_aroundBody254(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getHomeActivitys_aroundBody248(HttpFrom httpFrom, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getHomeData_aroundBody36(HttpFrom httpFrom, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getHomeServiceEquipment_aroundBody282(HttpFrom httpFrom, String serviceTypeId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getHomeServiceType_aroundBody280(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getHouseListBubble_aroundBody166(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getHouseListByUser_aroundBody56(HttpFrom httpFrom, String userId, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getHouseList_aroundBody50(HttpFrom httpFrom, int pageIndex, String projectId, String keyword, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getHouseTrusteeshipInfo_aroundBody130(HttpFrom httpFrom, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getIntegralExchange_aroundBody266(HttpFrom httpFrom, String userId, int pageIndex, int pageSize, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getIntegrelRules_aroundBody272(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getLockDevList_aroundBody70(HttpFrom httpFrom, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * pageIndex and pageSize come before messageType, the reverse of the order in getAnnoList.
     */
    static final void getMessageList_aroundBody44(HttpFrom httpFrom, int pageIndex, int pageSize, String messageType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMineInfo_aroundBody276(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * All eight middle parameters are Strings, so any two can be swapped without a compile error.
     */
    static final void getMorygageOrderInfo_aroundBody124(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMsgCount_aroundBody116(HttpFrom httpFrom, String userId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMyCouponList_aroundBody206(HttpFrom httpFrom, int pageIndex, int pageSize, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * This shares its name with the method at line 186. Only the suffix number and the parameter
     * list tell them apart, so renumbering one can make the two clash.
     */
    static final void getMyHouseList_aroundBody12(HttpFrom httpFrom, String userId, String communityId, String status, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMyHouseList_aroundBody16(HttpFrom httpFrom, String userId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMyIntegrals_aroundBody264(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMyOrderList_aroundBody32(HttpFrom httpFrom, String orderType, int pageIndex, int pageSize, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMySKCouponComment_aroundBody246(HttpFrom httpFrom, String couponId, String companyId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMySKCouponInfo_aroundBody240(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMySKCouponList_aroundBody238(HttpFrom httpFrom, String userId, String status, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getNormalCouponInfo_aroundBody234(HttpFrom httpFrom, String couponId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getOtherUserInfo_aroundBody160(HttpFrom httpFrom, String userId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getParkList_aroundBody72(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * passType is a boxed Integer and may be null, unlike the int parameters used elsewhere in
     * this class.
     */
    static final void getPassInfo_aroundBody68(HttpFrom httpFrom, Integer passType, String houseId, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getPayHistory_aroundBody42(HttpFrom httpFrom, int pageIndex, int pageSize, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getPrepayBalance_aroundBody60(HttpFrom httpFrom, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getProjectList_aroundBody48(HttpFrom httpFrom, String cityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getRepairServiceType_aroundBody122(HttpFrom httpFrom, String repairType, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * pageIndex is a String here, unlike the int pageIndex of getSkCouponTakeUsers at line 261.
     */
    static final void getSKCouponCompanyCommentList_aroundBody242(HttpFrom httpFrom, String couponId, String companyId, String pageIndex, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSKCouponInfo_aroundBody232(HttpFrom httpFrom, String couponId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * Every paging value here (pageId, pageCount, pageIndex, pageSize) is a String. Most other
     * list methods take int page numbers. All eight middle parameters are Strings, so swapped
     * arguments still compile.
     */
    static final void getSKCouponList_aroundBody230(HttpFrom httpFrom, String moduleType, String pageId, String pageCount, String pageIndex, String pageSize, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSKCouponTitle_aroundBody228(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSatisfyScore_aroundBody180(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSearchCompanyList_aroundBody52(HttpFrom httpFrom, int pageIndex, int pageSize, String projectId, String keyword, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSearchHouseList_aroundBody54(HttpFrom httpFrom, int pageIndex, int pageSize, String projectId, String keyword, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSecKillDetail_aroundBody212(HttpFrom httpFrom, String goodsId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSecKillOrderInfo_aroundBody216(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSecKillOrderList_aroundBody214(HttpFrom httpFrom, int pageIndex, int pageSize, String status, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getShareInfo_aroundBody268(HttpFrom httpFrom, String shareType, String relationId, String userId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSkCouponTakeUsers_aroundBody256(HttpFrom httpFrom, String couponId, int pageIndex, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSuggestMatterTypes_aroundBody10(HttpFrom httpFrom, String suggestType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSysConfig_aroundBody94(HttpFrom httpFrom, String configKey, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getTempCarInfo_aroundBody194(HttpFrom httpFrom, String carNo, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * commentId and userId are ints here, while other methods take both as Strings (lines 276 and
     * 411). pageIndex is a String here but an int in most paging methods. Values passed between
     * these calls need converting.
     */
    static final void getTopicCommentDetail_aroundBody2(HttpFrom httpFrom, int commentId, int userId, String pageIndex, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * pageIndex is an int between String parameters, while commentId is a String here and an int
     * in getTopicCommentDetail.
     */
    static final void getTopicCommentList_aroundBody140(HttpFrom httpFrom, String topicId, String userId, int pageIndex, String sortType, String commentId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getTopicDetail_aroundBody144(HttpFrom httpFrom, String topicId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * topicType is a boxed Integer and may be null, while pageIndex and pageSize beside it are
     * plain ints.
     */
    static final void getTopicListOther_aroundBody64(HttpFrom httpFrom, Integer topicType, int pageIndex, int pageSize, String userId, String communityId, String typeId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getTopicList_aroundBody38(HttpFrom httpFrom, String communityId, String typeId, String userId, String moduleType, String keyword, int pageIndex, int pageSize, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getTopicMsgReadStatus_aroundBody108(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getTopicReplyList_aroundBody28(HttpFrom httpFrom, String topicId, int pageIndex, int pageSize, String userId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getTopicType_aroundBody170(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getTopicUnreadMsg_aroundBody142(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getUserData_aroundBody18(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getWebIntroduceUrl_aroundBody162(HttpFrom httpFrom, String id, String randCode, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getWorkOrderDetail_aroundBody164(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * The first two parameters are openId and orderId here, but orderId and couponId in
     * getAlipayData at line 48. From aboutId on, the lists match. Code that builds arguments for
     * both must shift the order ID by one place.
     */
    static final void getWxPayData_aroundBody74(HttpFrom httpFrom, String openId, String orderId, String aboutId, String customerInfo, String customerPhone, String customerType, String type, String communityId, String couponCode, String orderSubject, String orderType, Integer payType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void guardServiceInfo_aroundBody298(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void houseOp_aroundBody22(HttpFrom httpFrom, String houseId, String opType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void modifyUserInfo_aroundBody20(HttpFrom httpFrom, String nickName, String avatar, String sex, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postAppSuggest_aroundBody8(HttpFrom httpFrom, String content, String contact, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postBulterEvalute_aroundBody134(HttpFrom httpFrom, String butlerId, int score, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * funcIds is a raw List, so any element type compiles.
     */
    static final void postCustomFunc_aroundBody262(HttpFrom httpFrom, String communityId, List funcIds, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postHomeServiceOrder_aroundBody284(HttpFrom httpFrom, String houseId, String serviceTypeId, String equipmentId, String contactName, String contactTel, String appointTime, String remark, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * All thirteen middle parameters are Strings, including area, floor and price, so any two can
     * be swapped without a compile error.
     */
    static final void postHouseTrusteeship_aroundBody128(HttpFrom httpFrom, String houseId, String ownerName, String ownerTel, String houseType, String area, String floor, String orientation, String decoration, String rentType, String price, String checkInDate, String facilities, String remark, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postIntegral_aroundBody274(HttpFrom httpFrom, String ruleCode, String relationId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postMessageReadStatus_aroundBody46(HttpFrom httpFrom, String messageId, String messageType, String userId, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postPayFaild_aroundBody288(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * images is a single String here, not a List as in createReleaseInfo or postRepairReport. All
     * eight middle parameters are Strings, so their order is the only guard against mixing them
     * up.
     */
    static final void postPropertySuggest_aroundBody6(HttpFrom httpFrom, String houseId, String communityId, String matterTypeId, String content, String contactName, String contactTel, String images, String suggestType, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * images is an ArrayList rather than a List, so a caller holding another List type must copy
     * it into an ArrayList first. The String parameters on either side of it share one type, so
     * their order is checked only by position.
     */
    static final void postRepairReport_aroundBody126(HttpFrom httpFrom, String houseId, String communityId, String repairType, String serviceTypeId, String content, ArrayList images, String contactName, String contactTel, String appointDate, String appointTime, String address, String area, String remark, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postReportServicesType_aroundBody286(HttpFrom httpFrom, String serviceTypeId, String equipmentId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * images is a raw List. score and anonymous are both ints next to each other, so passing them
     * in the wrong order still compiles.
     */
    static final void postSKCouponComment_aroundBody244(HttpFrom httpFrom, String couponId, int score, int anonymous, String companyId, String content, List images, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postTopicMessageReadStatus_aroundBody30(HttpFrom httpFrom, String messageId, String topicId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void registerCar_aroundBody100(HttpFrom httpFrom, String carNo, String houseId, String ownerName, String ownerTel, String carType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void remoteOpenDoor_aroundBody296(HttpFrom httpFrom, String houseId, String deviceId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * All eleven middle parameters are Strings, including the three image values, so any two can
     * be swapped without a compile error.
     */
    static final void requestIdentification_aroundBody92(HttpFrom httpFrom, String houseId, String communityId, String name, String tel, String idCardNo, String identityType, String ownerName, String ownerTel, String certificateImage, String idCardFrontImage, String idCardBackImage, GenCallback from, JoinPoint joinPoint) {
    }

    static final void saveShareRecord_aroundBody270(HttpFrom httpFrom, String shareType, String relationId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void secKillCancelOrder_aroundBody218(HttpFrom httpFrom, String orderId, String reason, GenCallback from, JoinPoint joinPoint) {
    }

    static final void secKillConfirmReceived_aroundBody220(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void secKillCreateOrder_aroundBody224(HttpFrom httpFrom, String goodsId, String count, String addressId, String houseId, String remark, GenCallback from, JoinPoint joinPoint) {
    }

    static final void secKillOrderPayChannel_aroundBody222(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * isSubscribe is a long, so an int or a boolean-like value must be widened or converted before
     * the call.
     */
    static final void secKillStartRemind_aroundBody250(HttpFrom httpFrom, String goodsId, long isSubscribe, GenCallback from, JoinPoint joinPoint) {
    }

    static final void sendMsg_aroundBody26(HttpFrom httpFrom, String tel, String type, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * All eight middle parameters are Strings, so tel and the various name values can be swapped
     * without a compile error.
     */
    static final void sendShareSms_aroundBody176(HttpFrom httpFrom, String tel, String houseId, String communityId, String name, String shareType, String blcName, String unitName, String address, GenCallback from, JoinPoint joinPoint) {
    }

    static final void setDefaultHouse_aroundBody24(HttpFrom httpFrom, String houseId, String userId, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void setSipCall_aroundBody14(HttpFrom httpFrom, String houseId, String status, GenCallback from, JoinPoint joinPoint) {
    }

    static final void submitFacePassImag_aroundBody292(HttpFrom httpFrom, String houseId, String imageUrl, GenCallback from, JoinPoint joinPoint) {
    }

    static final void switchHouse_aroundBody114(HttpFrom httpFrom, String houseId, String communityId, String userId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void topicBelaud_aroundBody138(HttpFrom httpFrom, String flag, String topicType, String opertionId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void topicCollect_aroundBody136(HttpFrom httpFrom, String topicId, String flag, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * flag is an int here but a String in topicBelaud and topicCollect (lines 405 and 408). The
     * same flag value cannot be passed unchanged to all three.
     */
    static final void topicCommentPraise_aroundBody0(HttpFrom httpFrom, String commentId, int flag, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * images is a single String here, and parentId and replyUserId are Strings next to topicId.
     * All six middle parameters are Strings, so their order is checked only by position.
     */
    static final void topicComment_aroundBody4(HttpFrom httpFrom, String topicId, String content, String parentId, String replyUserId, String images, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void updateTopicMsg_aroundBody110(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void uploadVisitLog_aroundBody184(HttpFrom httpFrom, String houseId, String visitorName, String visitorPhone, GenCallback from, JoinPoint joinPoint) {
    }

    static final void verifyCarNo_aroundBody98(HttpFrom httpFrom, String carNo, String houseId, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void workOrderCancel_aroundBody104(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * score is a String here but an int in postBulterEvalute, createSatisfyScore and
     * postSKCouponComment.
     */
    static final void workOrderEvaluate_aroundBody102(HttpFrom httpFrom, String orderId, String score, String content, GenCallback from, JoinPoint joinPoint) {
    }

    static final void workOrderPlus_aroundBody106(HttpFrom httpFrom, String orderId, String content, String images, GenCallback from, JoinPoint joinPoint) {
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so a checked exception passes out of
        // here without the compiler asking the caller to declare or catch it. The method never
        // returns normally. The RuntimeException return type only lets a caller write "throw
        // rethrow$(e)" so the compiler sees that path end. Passing null makes the throw raise a
        // NullPointerException instead.
        throw (T) thrown;
    }
}
