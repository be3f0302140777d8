package com.android.horoy.horoycommunity.net;
import android.support.annotation.Keep;
import com.android.horoy.horoycommunity.model.CarRechargePaymentResult;
import com.android.horoy.horoycommunity.model.CommentQueryResult;
import com.android.horoy.horoycommunity.model.CommunityActivityEnrollInfoResp;
import com.android.horoy.horoycommunity.model.CommunityActivityEnrollListResp;
import com.android.horoy.horoycommunity.model.CommunityActivityInfoResp;
import com.android.horoy.horoycommunity.model.FriendResult;
import com.android.horoy.horoycommunity.model.GeneratingOrderResult;
import com.android.horoy.horoycommunity.model.IntroduceResult;
import com.android.horoy.horoycommunity.model.MonthlyRechargeDetailsResult;
import com.android.horoy.horoycommunity.model.OrderDetailsResult;
import com.android.horoy.horoycommunity.model.ParkingPaymentResult;
import com.android.horoy.horoycommunity.model.PendingResult;
import com.android.horoy.horoycommunity.model.ProjectAddressResult;
import com.android.horoy.horoycommunity.model.PublishTopicTypeResult;
import com.android.horoy.horoycommunity.model.QRResult;
import com.android.horoy.horoycommunity.model.SatisfactionSurveyResult;
import com.android.horoy.horoycommunity.model.ScoreDetailsModel;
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
    /**
     * Each field is the join point static part for one endpoint, and its name follows the method
     * that uses it. A method passes only its own field to Factory.makeJP, so a new endpoint needs
     * a new field rather than a copy of an existing one.
     */
    private static JoinPoint.StaticPart activityInfoPoint = null;
    private static JoinPoint.StaticPart activityEnrollPoint = null;
    private static JoinPoint.StaticPart myEnrollPoint = null;
    private static JoinPoint.StaticPart activityCommentPoint = null;
    private static JoinPoint.StaticPart enrollDetailPoint = null;
    private static JoinPoint.StaticPart deleteTopicCommentPoint = null;
    private static JoinPoint.StaticPart otherUserInfoPoint = null;
    private static JoinPoint.StaticPart introduceUrlPoint = null;
    private static JoinPoint.StaticPart workOrderDetailPoint = null;
    private static JoinPoint.StaticPart houseListBubblePoint = null;
    private static JoinPoint.StaticPart companyFloorsPoint = null;
    private static JoinPoint.StaticPart topicTypePoint = null;
    private static JoinPoint.StaticPart brilliantCommentPoint = null;
    private static JoinPoint.StaticPart accessQrPoint = null;
    private static JoinPoint.StaticPart shareSmsPoint = null;
    private static JoinPoint.StaticPart createTopicPoint = null;
    private static JoinPoint.StaticPart satisfyScorePoint = null;
    private static JoinPoint.StaticPart createSatisfyScorePoint = null;
    private static JoinPoint.StaticPart uploadVisitLogPoint = null;
    private static JoinPoint.StaticPart carRechargeInfoPoint = null;
    private static JoinPoint.StaticPart deleteCarPoint = null;
    private static JoinPoint.StaticPart createRechargeOrderPoint = null;
    private static JoinPoint.StaticPart createRechargeOrderV2Point = null;
    private static JoinPoint.StaticPart tempCarInfoPoint = null;
    private static JoinPoint.StaticPart carListPoint = null;

    /**
     * 获取活动信息
     * @param from
     * @param activityId    活动ID
     * @param callback
     */
    @Post("activity/getInfo.do")
    public static void getCommunityActivityInfo(
            final HttpFrom from,
            String activityId,
            final GenCallback<CommunityActivityInfoResp> callback){

        try {
            // The arguments appear twice, in the same order. The first array goes to the closure
            // with the join point appended as its last element; the second becomes the join
            // point's args. Adding, removing or reordering a parameter means changing the
            // signature and both arrays together. this and target are null because the method is
            // static.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure149(new Object[] {from, activityId, callback, Factory.makeJP(activityInfoPoint, null, null, new Object[] {from, activityId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // handleRequest is declared to throw Throwable, which this method cannot pass on
            // without a throws clause. The catch turns it into whatever rethrow$ returns, and that
            // return type must be unchecked for this to compile. Callers therefore need no checked
            // exception handling.
            throw rethrow$(thrown);
        }
    }

    /**
     * 社群活动报名
     * @param from
     * @param activityId    活动ID
     * @param name          姓名
     * @param phone         电话
     * @param idCard        证件号
     * @param company       公司
     * @param position      职位
     * @param remark        备注
     * @param extraOne      附加字段1
     * @param extraTwo      附加字段2
     * @param extraThree    附加字段3
     * @param salon         参加沙龙
     * @param callback
     */
    @Post("activity/enroll.do")
    public static void communityActivityEnroll(
            final HttpFrom from,
            String activityId,
            String name,
            String phone,
            String idCard,
            String company,
            String position,
            String remark,
            String extraOne,
            String extraTwo,
            String extraThree,
            int salon,
            final GenCallback<BaseResultModel> callback){
        try {
            // Conversions.intObject boxes salon into an Integer because both arrays hold Objects.
            // It must be boxed at the same position in both arrays, after extraThree and before
            // callback. Every int parameter in this class is handled the same way.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure151(new Object[] {from, activityId, name, phone, idCard, company, position, remark, extraOne, extraTwo, extraThree, Conversions.intObject(salon), callback, Factory.makeJP(activityEnrollPoint, null, null, new Object[] {from, activityId, name, phone, idCard, company, position, remark, extraOne, extraTwo, extraThree, Conversions.intObject(salon), callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 活动报名记录
     * @param from
     * @param userId            用户ID
     * @param activityId		活动id
     * @param pageNum  		    页码
     * @param pageSize      	每页大小
     * @param callback
     */
    @Post("activity/myEnroll.do")
    public static void communityActivityMyEnroll(
            final HttpFrom from,
            String userId,
            String activityId,
            int pageNum,
            int pageSize,
            final GenCallback<CommunityActivityEnrollListResp> callback){
        try {
            // pageNum and pageSize are boxed in both arrays. This endpoint pages by page number,
            // while getBrilliantComment takes a start value, so the two cannot share paging
            // arguments.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure153(new Object[] {from, userId, activityId, Conversions.intObject(pageNum), Conversions.intObject(pageSize), callback, Factory.makeJP(myEnrollPoint, null, null, new Object[] {from, userId, activityId, Conversions.intObject(pageNum), Conversions.intObject(pageSize), callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 社群活动评论
     * @param from
     * @param activityId    活动ID
     * @param content       内容
     * @param userName      用户名称
     * @param userPhone     用户电话
     * @param userAvatar    用户头像
     * @param callback
     */
    @Post("activity/comment.do")
    public static void communityActivityComment(
            final HttpFrom from,
            String activityId,
            String content,
            String userName,
            String userPhone,
            String userAvatar,
            final GenCallback<BaseResultModel> callback){
        try {
            // The five strings go into both arrays in the order activityId, content, userName,
            // userPhone, userAvatar. Swapping two String parameters still compiles but sends each
            // value in the other's place.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure155(new Object[] {from, activityId, content, userName, userPhone, userAvatar, callback, Factory.makeJP(activityCommentPoint, null, null, new Object[] {from, activityId, content, userName, userPhone, userAvatar, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 活动报名详情
     * @param from
     * @param enrollId  报名ID
     * @param callback
     */
    @Post("activity/enrollDetail.do")
    public static void getCommunityActivityEnrollInfo(
            final HttpFrom from,
            String enrollId,
            final GenCallback<CommunityActivityEnrollInfoResp> callback){
        try {
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure157(new Object[] {from, enrollId, callback, Factory.makeJP(enrollDetailPoint, null, null, new Object[] {from, enrollId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 删除话题评论
     * @param from
     * @param commentId     评论id
     * @param callback
     */
    @Post("ihome/topic/deleteTopicComment.do")
    public static void deleteTopicComment(
            final HttpFrom from,
            String commentId,
            final GenCallback<BaseResultModel> callback){
        try {
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure159(new Object[] {from, commentId, callback, Factory.makeJP(deleteTopicCommentPoint, null, null, new Object[] {from, commentId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 查看其他用户资料
     * @param from
     * @param userId
     * @param callback
     */
    @Post("ihome/topic/getUserInfoOther.do")
    public static void getOtherUserInfo(
            final HttpFrom from,
            String userId,
            final GenCallback<FriendResult> callback){
        try {
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure161(new Object[] {from, userId, callback, Factory.makeJP(otherUserInfoPoint, null, null, new Object[] {from, userId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 获取楼盘小区介绍信息
     * @param from
     * @param projectId
     * @param appId
     * @param callback
     */
    @Post("ihome/houseTrust/getIntroduce.do")
    public static void getWebIntroduceUrl(
            final HttpFrom from,
            String projectId,
            String appId,
            final GenCallback<IntroduceResult> callback){

        try {
            // projectId comes before appId in both arrays.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure163(new Object[] {from, projectId, appId, callback, Factory.makeJP(introduceUrlPoint, null, null, new Object[] {from, projectId, appId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 获取故障详情
     * @param from  请求
     * @param workOrderId 故障单ID
     * @param callback 回调
     */
    @Post("ihome/workOrder/workOrderDetail.do")
    public static void getWorkOrderDetail(
            final HttpFrom from,
            String workOrderId,
            final GenCallback<OrderDetailsResult> callback){
        try {
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure165(new Object[] {from, workOrderId, callback, Factory.makeJP(workOrderDetailPoint, null, null, new Object[] {from, workOrderId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 获取house泡泡数
     */
    @Post("ihome/user/reviewCount.do")
    public static void getHouseListBubble(
            final HttpFrom from,
            final GenCallback<PendingResult> callback){
        try {
            // Factory.makeJP has an overload that takes two arguments directly. Methods with only
            // from and callback pass them without an array. Adding a third parameter means
            // switching to the Object[] form used by the other methods.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure167(new Object[] {from, callback, Factory.makeJP(houseListBubblePoint, null, null, from, callback)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 获取同一公司下楼号以及单元号
     */
    @Post("ihome/house/companyFloors.do")
    public static void getCompanyFloors(
            final HttpFrom from,
            String companyId,
            final GenCallback<ProjectAddressResult> callback){
        try {
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure169(new Object[] {from, companyId, callback, Factory.makeJP(companyFloorsPoint, null, null, new Object[] {from, companyId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 发布话题获取话题类型标签
     */
    @Post("ihome/topic/topicTypes.do")
    public static void getTopicType(
            final HttpFrom from,
            final GenCallback<PublishTopicTypeResult> callback){
        try {
            // Only from and callback, so the two-argument makeJP overload is used, as in
            // getHouseListBubble.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure171(new Object[] {from, callback, Factory.makeJP(topicTypePoint, null, null, from, callback)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 获取精彩点评列表
     */
    @Post("ihome/topic/findCommentBelaudList.do")
    public static void getBrilliantComment(
            final HttpFrom from,
            String topicId,
            String index,
            int start,
            int pageSize,
            final GenCallback<CommentQueryResult> callback) {
        try {
            // index is passed as a String while start and pageSize are ints and are boxed. Keep
            // the types as they are, because the two arrays carry the values in exactly this order
            // and form.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure173(new Object[] {from, topicId, index, Conversions.intObject(start), Conversions.intObject(pageSize), callback, Factory.makeJP(brilliantCommentPoint, null, null, new Object[] {from, topicId, index, Conversions.intObject(start), Conversions.intObject(pageSize), callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 访客获取预约二维码
     */
    @Post("ihome/access/invite.do")
    public static void getAccessQrInfo(
            final HttpFrom from,
            String communityId,
            String buildingId,
            String houseId,
            String unitId,
            String name,
            String phone,
            String inviteDate,
            String remark,
            final GenCallback<QRResult> callback) {
        try {
            // Eight String arguments sit between from and callback, so a swapped pair still
            // compiles. Keep the order in the signature and in both arrays identical.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure175(new Object[] {from, communityId, buildingId, houseId, unitId, name, phone, inviteDate, remark, callback, Factory.makeJP(accessQrPoint, null, null, new Object[] {from, communityId, buildingId, houseId, unitId, name, phone, inviteDate, remark, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 访客分享短信
     */
    @Post("ihome/access/smsShare.do")
    public static void sendShareSms(
            final HttpFrom from,
            String communityId,
            String buildingId,
            String houseId,
            String unitId,
            String email,
            String name,
            String phone,
            String visitorTime,
            final GenCallback<BaseResultModel> callback) {
        try {
            // Like getAccessQrInfo but with email inserted after unitId and visitorTime in place
            // of inviteDate. Keep the order in the signature and both arrays identical.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure177(new Object[] {from, communityId, buildingId, houseId, unitId, email, name, phone, visitorTime, callback, Factory.makeJP(shareSmsPoint, null, null, new Object[] {from, communityId, buildingId, houseId, unitId, email, name, phone, visitorTime, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 发布话题
     */
    @Post("ihome/topic/addTopic.do")
    public static void createTopic(
            final HttpFrom from,
            String content,
            String title,
            String pictures,
            String videoCover,
            String longitude,
            String latitude,
            String tagId,
            int closed,
            String ownerId,
            final GenCallback<BaseResultModel> callback) {
        try {
            // closed is the only int among these arguments and is boxed between tagId and ownerId.
            // Every other field of the topic, coordinates included, travels as a String.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure179(new Object[] {from, content, title, pictures, videoCover, longitude, latitude, tagId, Conversions.intObject(closed), ownerId, callback, Factory.makeJP(createTopicPoint, null, null, new Object[] {from, content, title, pictures, videoCover, longitude, latitude, tagId, Conversions.intObject(closed), ownerId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 获取满意度类型
     * @param from
     * @param callback
     */
    @Post("ihome/satisfyScore/getType.do")
    public static void getSatisfyScore(
            final HttpFrom from,
            final GenCallback<SatisfactionSurveyResult> callback){
        try {
            // Like getHouseListBubble, this endpoint takes only from and callback, so makeJP gets
            // them as two separate arguments.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure181(new Object[] {from, callback, Factory.makeJP(satisfyScorePoint, null, null, from, callback)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 提交满意度调查
     * @param from
     * @param projectId
     * @param workOrderId
     * @param appId
     * @param ownerId
     * @param mobile
     * @param remark
     * @param questions
     * @param callback
     * @throws Throwable
     */
    @Post("ihome/satisfyScore/createSatisfyScore.do")
    public static void createSatisfyScore(
            final HttpFrom from,
            int projectId,
            String workOrderId,
            String appId,
            String ownerId,
            String mobile,
            String remark,
            List<ScoreDetailsModel> questions,
            final GenCallback<BaseResultModel> callback) throws Throwable{

        // This call has no try block, unlike most methods here. Anything handleRequest throws
        // reaches the caller as is, so the method declares throws Throwable and every caller must
        // catch or declare it.
        PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure183(new Object[] {from, Conversions.intObject(projectId), workOrderId, appId, ownerId, mobile, remark, questions, callback, Factory.makeJP(createSatisfyScorePoint, null, null, new Object[] {from, Conversions.intObject(projectId), workOrderId, appId, ownerId, mobile, remark, questions, callback})}).linkClosureAndJoinPoint(65536));

    }

    /**
     * 上传访客离开记录
     * @param from
     * @param companyId
     * @param qrText
     * @param type
     * @param callback
     */
    @Post("ihome/access/uploadVisitorLog.do")
    public static void uploadVisitLog(
            final HttpFrom from,
            String companyId,
            String qrText,
            String type,
            final GenCallback<BaseResultModel> callback){
        try {
            // companyId, qrText and type are all Strings, in the same order in both arrays.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure185(new Object[] {from, companyId, qrText, type, callback, Factory.makeJP(uploadVisitLogPoint, null, null, new Object[] {from, companyId, qrText, type, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 获取包月车充电信息
     * @param from
     * @param carNo
     * @param communityId
     * @param callback
     */
    @Post("park/mycar/rechargeInfo.do")
    public static void getCarRechargeInfo(
            final HttpFrom from,
            String carNo,
            String communityId,
            final GenCallback<CarRechargePaymentResult> callback){

        try {
            // carNo comes before communityId in both arrays.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure187(new Object[] {from, carNo, communityId, callback, Factory.makeJP(carRechargeInfoPoint, null, null, new Object[] {from, carNo, communityId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 包月车删除
     * @param from
     * @param id
     * @param callback
     */
    @Post("park/mycar/delMyCar.do")
    public static void deleteCar(
            final HttpFrom from,
            String id,
            final GenCallback<BaseResultModel> callback){

        try {
            // id is the only argument apart from from and callback. It is placed in the same
            // position in the closure array and in the join point args.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure189(new Object[] {from, id, callback, Factory.makeJP(deleteCarPoint, null, null, new Object[] {from, id, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    /**
     * 生成包月车充值订单信息
     * @param from
     * @param carNo
     * @param communityId
     * @param areaId
     * @param month
     * @param callback
     * @throws Throwable
     */
    @Post("park/mycar/placeRechargeOrder.do")
    public static void createRechargeOrder(
            final HttpFrom from,
            String carNo,
            String communityId,
            String areaId,
            String month,
            final GenCallback<GeneratingOrderResult> callback) throws Throwable{

        // Like createSatisfyScore, there is no try block, so a Throwable from handleRequest goes
        // straight to the caller through the throws clause. createRechargeOrderV2 takes the same
        // arguments and posts to a different path, but sends failures through rethrow$ instead.
        PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure191(new Object[] {from, carNo, communityId, areaId, month, callback, Factory.makeJP(createRechargeOrderPoint, null, null, new Object[] {from, carNo, communityId, areaId, month, callback})}).linkClosureAndJoinPoint(65536));

    }

    /**
     * 生成包月车充值订单信息
     * @param from
     * @param carNo
     * @param communityId
     * @param areaId
     * @param month
     * @param callback
     */
    @Post("park/mycar/placeRechargeOrderV2.do")
    public static void createRechargeOrderV2(
            final HttpFrom from,
            String carNo,
            String communityId,
            String areaId,
            String month,
            final GenCallback<GeneratingOrderResult> callback){

        try {
            // This takes the same arguments in the same order as createRechargeOrder and differs
            // only in path and failure handling. A change to one parameter list usually belongs in
            // both.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure193(new Object[] {from, carNo, communityId, areaId, month, callback, Factory.makeJP(createRechargeOrderV2Point, null, null, new Object[] {from, carNo, communityId, areaId, month, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    /**
     * 获取临时车详情
     * @param from
     * @param id
     * @param callback 回调
     */
    @Post("park/mycar/fixOrderInfo.do")
    public static void getTempCarInfo(
            final HttpFrom from,
            String id,
            final GenCallback<MonthlyRechargeDetailsResult> callback){
        try {
            // id is the only argument apart from from and callback. The result type is
            // MonthlyRechargeDetailsResult, so the callback must be typed to match.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure195(new Object[] {from, id, callback, Factory.makeJP(tempCarInfoPoint, null, null, new Object[] {from, id, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 获取车辆列表
     * @param from
     * @param callback  回调
     */
    @Post("park/mycar/carList.do")
    public static void getCarList(
            final HttpFrom from,
            final GenCallback<ParkingPaymentResult> callback){
        try {
            // Only from and callback, so the two-argument makeJP overload is used, as in
            // getHouseListBubble.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure197(new Object[] {from, callback, Factory.makeJP(carListPoint, null, null, from, callback)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
