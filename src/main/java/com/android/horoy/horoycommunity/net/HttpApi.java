/*
 * Exposes the app's server calls as static methods, each taking an HttpFrom and a GenCallback
 * whose type parameter names the result model. Three methods (uploadFiles, login and
 * checkUserAuth) call HttpUtils themselves with a path and either a file list or a parameter map.
 * Every other method carries its path in @Post. Each of those boxes its arguments into an
 * Object[], appends a JoinPoint built from its own static part, and wraps the array in a closure
 * object for PostAspect. The static parts are shared static state, built once by initJoinPoints
 * from the static initializer, so the fields, that initializer and the method list must change
 * together.
 */
package com.android.horoy.horoycommunity.net;

import android.os.Build;
import android.support.annotation.Keep;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.AccessControlResult;
import com.android.horoy.horoycommunity.model.AddCarResult;
import com.android.horoy.horoycommunity.model.AliPayResult;
import com.android.horoy.horoycommunity.model.AllFuncResp;
import com.android.horoy.horoycommunity.model.AnnouncementCenterResult;
import com.android.horoy.horoycommunity.model.ApplyReleaseModel;
import com.android.horoy.horoycommunity.model.ArticleReleaseResult;
import com.android.horoy.horoycommunity.model.AuditStatusResult;
import com.android.horoy.horoycommunity.model.AuthenticationHouseResult;
import com.android.horoy.horoycommunity.model.AuthenticationResult;
import com.android.horoy.horoycommunity.model.BillOrderNoResult;
import com.android.horoy.horoycommunity.model.CarHistoryRecordResult;
import com.android.horoy.horoycommunity.model.CarRechargePaymentResult;
import com.android.horoy.horoycommunity.model.CarVerificationCodeResult;
import com.android.horoy.horoycommunity.model.CategoryListResult;
import com.android.horoy.horoycommunity.model.CcbUrlResp;
import com.android.horoy.horoycommunity.model.CommentCenterResult;
import com.android.horoy.horoycommunity.model.CommentQueryResult;
import com.android.horoy.horoycommunity.model.CommunityActivityEnrollInfoResp;
import com.android.horoy.horoycommunity.model.CommunityActivityEnrollListResp;
import com.android.horoy.horoycommunity.model.CommunityActivityInfoResp;
import com.android.horoy.horoycommunity.model.CommunityDetailsResult;
import com.android.horoy.horoycommunity.model.CommunityMessageCenterResult;
import com.android.horoy.horoycommunity.model.CommunitySubclassResult;
import com.android.horoy.horoycommunity.model.CompanyResult;
import com.android.horoy.horoycommunity.model.CouponDetailResp;
import com.android.horoy.horoycommunity.model.CouponListResp;
import com.android.horoy.horoycommunity.model.EBankPayResp;
import com.android.horoy.horoycommunity.model.FacePassResp;
import com.android.horoy.horoycommunity.model.FriendResult;
import com.android.horoy.horoycommunity.model.FunctionalIconsResult;
import com.android.horoy.horoycommunity.model.GeneratingOrderResult;
import com.android.horoy.horoycommunity.model.GetAccessKeyResult;
import com.android.horoy.horoycommunity.model.GetPrepaymentResult;
import com.android.horoy.horoycommunity.model.HomeActivitysResp;
import com.android.horoy.horoycommunity.model.HomeResult;
import com.android.horoy.horoycommunity.model.HomeServiceTypeResp;
import com.android.horoy.horoycommunity.model.HouseKeeperResp;
import com.android.horoy.horoycommunity.model.HouseResult;
import com.android.horoy.horoycommunity.model.HousingTrustDetailsResult;
import com.android.horoy.horoycommunity.model.IntegralInfoResp;
import com.android.horoy.horoycommunity.model.IntegralRecordResp;
import com.android.horoy.horoycommunity.model.IntegralRuleResp;
import com.android.horoy.horoycommunity.model.IntroduceResult;
import com.android.horoy.horoycommunity.model.LoginResult;
import com.android.horoy.horoycommunity.model.MessageCenterResult;
import com.android.horoy.horoycommunity.model.MessageListResult;
import com.android.horoy.horoycommunity.model.MessageNumberResult;
import com.android.horoy.horoycommunity.model.MineHouseListResult;
import com.android.horoy.horoycommunity.model.MineInfoResp;
import com.android.horoy.horoycommunity.model.MineOrdersResult;
import com.android.horoy.horoycommunity.model.MineSpaceResult;
import com.android.horoy.horoycommunity.model.MonthlyRechargeDetailsResult;
import com.android.horoy.horoycommunity.model.MyCouponListResp;
import com.android.horoy.horoycommunity.model.MySKCouponCommentListResp;
import com.android.horoy.horoycommunity.model.MySKCouponInfoResp;
import com.android.horoy.horoycommunity.model.MySKCouponListResp;
import com.android.horoy.horoycommunity.model.ObtainBankResult;
import com.android.horoy.horoycommunity.model.OrderDetailsResult;
import com.android.horoy.horoycommunity.model.ParkingPaymentResult;
import com.android.horoy.horoycommunity.model.PayBillResult;
import com.android.horoy.horoycommunity.model.PayFeesTypeResult;
import com.android.horoy.horoycommunity.model.PayHistoryResult;
import com.android.horoy.horoycommunity.model.PendingPaymentMoneyModel;
import com.android.horoy.horoycommunity.model.PendingResult;
import com.android.horoy.horoycommunity.model.PersonalInformationResult;
import com.android.horoy.horoycommunity.model.PrepaymentFeesResult;
import com.android.horoy.horoycommunity.model.ProjectAddressResult;
import com.android.horoy.horoycommunity.model.PublishTopicTypeResult;
import com.android.horoy.horoycommunity.model.QRResult;
import com.android.horoy.horoycommunity.model.ReleaseDetailsResult;
import com.android.horoy.horoycommunity.model.ReportServiceTypeResp;
import com.android.horoy.horoycommunity.model.ReportTypeResult;
import com.android.horoy.horoycommunity.model.SKCouponCommentListResp;
import com.android.horoy.horoycommunity.model.SKCouponInfoResp;
import com.android.horoy.horoycommunity.model.SKCouponListResp;
import com.android.horoy.horoycommunity.model.SKCouponPostCommentModel;
import com.android.horoy.horoycommunity.model.SKCouponTakeUsersResp;
import com.android.horoy.horoycommunity.model.SKCouponTitleResp;
import com.android.horoy.horoycommunity.model.SKGoodClassifyResp;
import com.android.horoy.horoycommunity.model.SatisfactionSurveyResult;
import com.android.horoy.horoycommunity.model.SatisfactionTypeResult;
import com.android.horoy.horoycommunity.model.ScoreDetailsModel;
import com.android.horoy.horoycommunity.model.SecKillCreateOrderResp;
import com.android.horoy.horoycommunity.model.SecKillInfoResp;
import com.android.horoy.horoycommunity.model.SecKillOrderInfoResp;
import com.android.horoy.horoycommunity.model.SecKillOrderListResp;
import com.android.horoy.horoycommunity.model.SecKillPayChannelResp;
import com.android.horoy.horoycommunity.model.SelectHouseResult;
import com.android.horoy.horoycommunity.model.SetSipCallResp;
import com.android.horoy.horoycommunity.model.ShareInfoResp;
import com.android.horoy.horoycommunity.model.SmallLoanDetailsResult;
import com.android.horoy.horoycommunity.model.SuggestMatterTypeResp;
import com.android.horoy.horoycommunity.model.SystemConfigResult;
import com.android.horoy.horoycommunity.model.TopicCommentDetailResp;
import com.android.horoy.horoycommunity.model.UserAuthResult;
import com.android.horoy.horoycommunity.model.UserEKeyResult;
import com.android.horoy.horoycommunity.model.VerificationCodeResult;
import com.android.horoy.horoycommunity.model.VisitorPaymentResult;
import com.android.horoy.horoycommunity.model.WXPayResult;
import com.android.horoy.horoycommunity.model.XiMoV3Resp;
import com.velriria.horoysdk.framework.annotation.Opt;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.aop.PostAspect;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.http.HttpUtils;
import com.velriria.horoysdk.framework.http.MapBuilder;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.model.UploadResult;
import com.velriria.horoysdk.util.PacketUtils;
import com.velriria.horoysdk.util.StringUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*
 * Static network request methods of the community app. Each request is
 * routed through PostAspect, which performs the POST described by @Post.
 */

/**
 * 服务器网络请求接口
 * 接口声明；请求由 {@link Post} 注解的切面发出。
 *
 * Keep stops code shrinking from removing or renaming this class and its members, so these static
 * fields stay in place under these exact names.
 */
@Keep
public class HttpApi {
    private static final String URL_UPLOAD_FILE = "file/upload.do";
    private static final String URL_LOGIN = "ihome/user/login.do";
    /**
     * The same path is also written as a literal on updateTopicMsg. So postMessageReadStatus, with
     * its id, readStatus, projectCode and userId, and updateTopicMsg, with nothing but the form
     * and callback, reach one endpoint. Changing this constant leaves the literal on
     * updateTopicMsg untouched, so both must be edited to move the path.
     */
    private static final String URL_POST_MESSAGE_READ_STATUS = "ihome/message/updateMsg.do";
    private static final String URL_GET_MESSAGE_LIST = "ihome/message/msgList.do";
    /**
     * Read only by getPayHistory. That method pages with its page and items ints, which it boxes
     * before projectCode in both argument arrays.
     */
    private static final String URL_GET_PAY_HISTORY_ORDER = "property/charge/getHistoryOrder.do";
    private static final String URL_GET_ARTICLE_RELEASE_HISTORY = "ihome/releasePass/getPassInfos.do";
    /**
     * Read by getTopicList, which sends type, keyWords, province, city, district, page and items
     * in that order. The separate list request getTopicListOther uses its own literal path and a
     * different argument set, so a change to one list call does not reach the other.
     */
    private static final String URL_GET_TOPIC_LIST = "ihome/topic/getTopicList.do";
    private static final String URL_GET_HOME_DATA = "ihome/home/homeData.do";
    private static final String URL_DELETE_TOPIC = "ihome/topic/topicDelete.do";
    private static final String URL_GET_MY_ORDER_LIST = "ihome/user/myOrder.do";
    private static final String URL_POST_TOPIC_MESSAGE_READ_STATUS = "ihome/topic/readMessage.do";
    private static final String URL_GET_TOPIC_REPLY_LIST = "ihome/topic/topicMessage.do";
    private static final String URL_GET_SIP_AUTH = "ihome/access/setSipCall.do";
    /**
     * Used by sendMsg, which posts mobile and template here and reports through a
     * VerificationCodeResult. login takes a code argument of its own and posts to URL_LOGIN.
     * Nothing in this class links the two calls, so any order between them is left to callers.
     */
    private static final String URL_VERIFICATION_CODE = "sms/send.do";
    private static final String URL_USER_OP_HOUSE = "ihome/user/reviewHouse.do";
    /**
     * The same path is also written as a literal on switchHouse. setDefaultHouse, with houseId,
     * houseType and setType, and switchHouse, with houseId, userId and infoId, therefore share one
     * endpoint under different argument names. Both places must be edited if the path moves.
     */
    private static final String URL_SET_DEFAULT_HOUSE = "ihome/house/switchHouse.do";
    private static final String URL_GET_USER_DATA = "ihome/user/userInfo.do";
    private static final String URL_MODIFY_USER_INFO = "ihome/user/updateUserInfo.do";
    /**
     * Both getMyHouseList overloads name this constant. The five-argument form adds phone and
     * isDefault after projectCode. Their static parts, joinPoint6 and joinPoint8, carry the same
     * method name and differ only in their parameter-type and name lists.
     */
    private static final String URL_GET_MY_HOUSE_LIST = "ihome/user/myHouse.do";
    private static final String URL_GET_SUGGEST_MATTER_TYPE = "ihome/report/getSuggestServices.do";
    private static final String URL_POST_APP_SUGGEST = "ihome/user/userSuggestion.do";
    private static final String URL_POST_PROPERTY_SUGGEST = "ihome/report/suggest.do";
    private static final String URL_POST_TOPIC_COMMENT = "ihome/topic/topicComment.do";
    /**
     * getTopicCommentDetail pages through this endpoint with page and items ints placed before id.
     * Its static part's name list reads form:page:items:id:callback in that same order.
     */
    private static final String URL_POST_TOPIC_COMMENT_DETAIL= "ihome/topic/findCommentDetail.do";
    private static final String URL_POST_TOPIC_COMMENT_PRAISE = "ihome/topic/likesComment.do";


    /**
     * ajc$tjp_48 through ajc$tjp_73 back the requests from getBillOrder through
     * getCommunityActivityList, one field per method in source order. initJoinPoints stores each
     * StaticPart both here and in the matching joinPoint48 to joinPoint73 field. The request
     * methods read these names, not the joinPoint ones.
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
    /**
     * Last of this run, read by getCommunityActivityList. The next request,
     * getCommunityActivityInfo, switches to the fields below that are named after what they serve.
     */
    private static JoinPoint.StaticPart ajc$tjp_73 = null;

    /**
     * Static parts for getCommunityActivityInfo through getCarList, one per method in source
     * order. initJoinPoints fills them as it fills joinPoint74 to joinPoint98. Each of those
     * methods reads its field inside the closure's array literal, where Factory.makeJP builds the
     * JoinPoint as the array's last element.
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
    /**
     * carListPoint ends this run at joinPoint98. The commented Tjp fields that follow carry on at
     * joinPoint99 with carPayRatesTjp and end at joinPoint124 with homeActivitysTjp.
     */
    private static JoinPoint.StaticPart carListPoint = null;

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
     * ajc$tjp_125 through ajc$tjp_149 serve secKillStartRemind through guardServiceInfo. Those are
     * the methods that end by calling PostAspect.aspectOf().around rather than handleRequest.
     * initJoinPoints gives each the same StaticPart it stores in joinPoint125 to joinPoint149.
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
    /**
     * Read by guardServiceInfo, the last request method. It also holds the last static part
     * initJoinPoints builds.
     */
    private static JoinPoint.StaticPart ajc$tjp_149 = null;

    /**
     * The order in which these are declared, highest number first, has no effect, because
     * initJoinPoints assigns them in ascending order. From joinPoint149 down to joinPoint48, each
     * field holds a StaticPart that is also stored under another name above, and the request
     * methods read that other name.
     */
    private static JoinPoint.StaticPart joinPoint149 = null;
    private static JoinPoint.StaticPart joinPoint148 = null;
    private static JoinPoint.StaticPart joinPoint147 = null;
    private static JoinPoint.StaticPart joinPoint146 = null;
    private static JoinPoint.StaticPart joinPoint145 = null;
    private static JoinPoint.StaticPart joinPoint144 = null;
    private static JoinPoint.StaticPart joinPoint143 = null;
    private static JoinPoint.StaticPart joinPoint142 = null;
    private static JoinPoint.StaticPart joinPoint141 = null;
    private static JoinPoint.StaticPart joinPoint140 = null;
    private static JoinPoint.StaticPart joinPoint139 = null;
    private static JoinPoint.StaticPart joinPoint138 = null;
    private static JoinPoint.StaticPart joinPoint137 = null;
    private static JoinPoint.StaticPart joinPoint136 = null;
    private static JoinPoint.StaticPart joinPoint135 = null;
    private static JoinPoint.StaticPart joinPoint134 = null;
    private static JoinPoint.StaticPart joinPoint133 = null;
    private static JoinPoint.StaticPart joinPoint132 = null;
    private static JoinPoint.StaticPart joinPoint131 = null;
    private static JoinPoint.StaticPart joinPoint130 = null;
    private static JoinPoint.StaticPart joinPoint129 = null;
    private static JoinPoint.StaticPart joinPoint128 = null;
    private static JoinPoint.StaticPart joinPoint127 = null;
    private static JoinPoint.StaticPart joinPoint126 = null;
    private static JoinPoint.StaticPart joinPoint125 = null;
    private static JoinPoint.StaticPart joinPoint124 = null;
    private static JoinPoint.StaticPart joinPoint123 = null;
    private static JoinPoint.StaticPart joinPoint122 = null;
    private static JoinPoint.StaticPart joinPoint121 = null;
    private static JoinPoint.StaticPart joinPoint120 = null;
    private static JoinPoint.StaticPart joinPoint119 = null;
    private static JoinPoint.StaticPart joinPoint118 = null;
    private static JoinPoint.StaticPart joinPoint117 = null;
    private static JoinPoint.StaticPart joinPoint116 = null;
    private static JoinPoint.StaticPart joinPoint115 = null;
    private static JoinPoint.StaticPart joinPoint114 = null;
    private static JoinPoint.StaticPart joinPoint113 = null;
    private static JoinPoint.StaticPart joinPoint112 = null;
    private static JoinPoint.StaticPart joinPoint111 = null;
    private static JoinPoint.StaticPart joinPoint110 = null;
    private static JoinPoint.StaticPart joinPoint109 = null;
    private static JoinPoint.StaticPart joinPoint108 = null;
    private static JoinPoint.StaticPart joinPoint107 = null;
    private static JoinPoint.StaticPart joinPoint106 = null;
    private static JoinPoint.StaticPart joinPoint105 = null;
    private static JoinPoint.StaticPart joinPoint104 = null;
    private static JoinPoint.StaticPart joinPoint103 = null;
    private static JoinPoint.StaticPart joinPoint102 = null;
    private static JoinPoint.StaticPart joinPoint101 = null;
    private static JoinPoint.StaticPart joinPoint100 = null;
    private static JoinPoint.StaticPart joinPoint99 = null;
    private static JoinPoint.StaticPart joinPoint98 = null;
    private static JoinPoint.StaticPart joinPoint97 = null;
    private static JoinPoint.StaticPart joinPoint96 = null;
    private static JoinPoint.StaticPart joinPoint95 = null;
    private static JoinPoint.StaticPart joinPoint94 = null;
    private static JoinPoint.StaticPart joinPoint93 = null;
    private static JoinPoint.StaticPart joinPoint92 = null;
    private static JoinPoint.StaticPart joinPoint91 = null;
    private static JoinPoint.StaticPart joinPoint90 = null;
    private static JoinPoint.StaticPart joinPoint89 = null;
    private static JoinPoint.StaticPart joinPoint88 = null;
    private static JoinPoint.StaticPart joinPoint87 = null;
    private static JoinPoint.StaticPart joinPoint86 = null;
    private static JoinPoint.StaticPart joinPoint85 = null;
    private static JoinPoint.StaticPart joinPoint84 = null;
    private static JoinPoint.StaticPart joinPoint83 = null;
    private static JoinPoint.StaticPart joinPoint82 = null;
    private static JoinPoint.StaticPart joinPoint81 = null;
    private static JoinPoint.StaticPart joinPoint80 = null;
    private static JoinPoint.StaticPart joinPoint79 = null;
    private static JoinPoint.StaticPart joinPoint78 = null;
    private static JoinPoint.StaticPart joinPoint77 = null;
    private static JoinPoint.StaticPart joinPoint76 = null;
    private static JoinPoint.StaticPart joinPoint75 = null;
    private static JoinPoint.StaticPart joinPoint74 = null;
    private static JoinPoint.StaticPart joinPoint73 = null;
    private static JoinPoint.StaticPart joinPoint72 = null;
    private static JoinPoint.StaticPart joinPoint71 = null;
    private static JoinPoint.StaticPart joinPoint70 = null;
    private static JoinPoint.StaticPart joinPoint69 = null;
    private static JoinPoint.StaticPart joinPoint68 = null;
    private static JoinPoint.StaticPart joinPoint67 = null;
    private static JoinPoint.StaticPart joinPoint66 = null;
    private static JoinPoint.StaticPart joinPoint65 = null;
    private static JoinPoint.StaticPart joinPoint64 = null;
    private static JoinPoint.StaticPart joinPoint63 = null;
    private static JoinPoint.StaticPart joinPoint62 = null;
    private static JoinPoint.StaticPart joinPoint61 = null;
    private static JoinPoint.StaticPart joinPoint60 = null;
    private static JoinPoint.StaticPart joinPoint59 = null;
    private static JoinPoint.StaticPart joinPoint58 = null;
    private static JoinPoint.StaticPart joinPoint57 = null;
    private static JoinPoint.StaticPart joinPoint56 = null;
    private static JoinPoint.StaticPart joinPoint55 = null;
    private static JoinPoint.StaticPart joinPoint54 = null;
    private static JoinPoint.StaticPart joinPoint53 = null;
    private static JoinPoint.StaticPart joinPoint52 = null;
    private static JoinPoint.StaticPart joinPoint51 = null;
    private static JoinPoint.StaticPart joinPoint50 = null;
    private static JoinPoint.StaticPart joinPoint49 = null;
    private static JoinPoint.StaticPart joinPoint48 = null;
    private static JoinPoint.StaticPart joinPoint47 = null;
    private static JoinPoint.StaticPart joinPoint46 = null;
    private static JoinPoint.StaticPart joinPoint45 = null;
    private static JoinPoint.StaticPart joinPoint44 = null;
    private static JoinPoint.StaticPart joinPoint43 = null;
    private static JoinPoint.StaticPart joinPoint42 = null;
    private static JoinPoint.StaticPart joinPoint41 = null;
    private static JoinPoint.StaticPart joinPoint40 = null;
    private static JoinPoint.StaticPart joinPoint39 = null;
    private static JoinPoint.StaticPart joinPoint38 = null;
    private static JoinPoint.StaticPart joinPoint37 = null;
    private static JoinPoint.StaticPart joinPoint36 = null;
    private static JoinPoint.StaticPart joinPoint35 = null;
    private static JoinPoint.StaticPart joinPoint34 = null;
    private static JoinPoint.StaticPart joinPoint33 = null;
    private static JoinPoint.StaticPart joinPoint32 = null;
    private static JoinPoint.StaticPart joinPoint31 = null;
    private static JoinPoint.StaticPart joinPoint30 = null;
    private static JoinPoint.StaticPart joinPoint29 = null;
    private static JoinPoint.StaticPart joinPoint28 = null;
    private static JoinPoint.StaticPart joinPoint27 = null;
    private static JoinPoint.StaticPart joinPoint26 = null;
    private static JoinPoint.StaticPart joinPoint25 = null;
    private static JoinPoint.StaticPart joinPoint24 = null;
    private static JoinPoint.StaticPart joinPoint23 = null;
    private static JoinPoint.StaticPart joinPoint22 = null;
    private static JoinPoint.StaticPart joinPoint21 = null;
    private static JoinPoint.StaticPart joinPoint20 = null;
    private static JoinPoint.StaticPart joinPoint19 = null;
    private static JoinPoint.StaticPart joinPoint18 = null;
    private static JoinPoint.StaticPart joinPoint17 = null;
    private static JoinPoint.StaticPart joinPoint16 = null;
    private static JoinPoint.StaticPart joinPoint15 = null;
    private static JoinPoint.StaticPart joinPoint14 = null;
    private static JoinPoint.StaticPart joinPoint13 = null;
    private static JoinPoint.StaticPart joinPoint12 = null;
    private static JoinPoint.StaticPart joinPoint11 = null;
    private static JoinPoint.StaticPart joinPoint10 = null;
    private static JoinPoint.StaticPart joinPoint9 = null;
    private static JoinPoint.StaticPart joinPoint8 = null;
    private static JoinPoint.StaticPart joinPoint7 = null;
    private static JoinPoint.StaticPart joinPoint6 = null;
    private static JoinPoint.StaticPart joinPoint5 = null;
    private static JoinPoint.StaticPart joinPoint4 = null;
    private static JoinPoint.StaticPart joinPoint3 = null;
    private static JoinPoint.StaticPart joinPoint2 = null;
    private static JoinPoint.StaticPart joinPoint1 = null;
    /**
     * joinPoint0 pairs with topicCommentPraise, with closure HttpApi$AjcClosure1 and with
     * topicCommentPraise_aroundBody0. From here the numbering climbs in step. Static part n goes
     * with closure 2n+1 and with body 2n, so static part 5 (getSuggestMatterTypes) uses
     * HttpApi$AjcClosure11 and getSuggestMatterTypes_aroundBody10.
     */
    private static JoinPoint.StaticPart joinPoint0 = null;

    // Sets up the join point static parts before the class is used.
    static {
        // Static field initialisers and static blocks run in textual order. So the null
        // initialisers on every StaticPart field above have already run by the time this block
        // fills those fields. If the block moved above the field declarations, those null
        // initialisers would run afterwards and wipe out the built static parts. Every later
        // makeJP call would then be given null in place of its method's signature.
        initJoinPoints();
    }

    /**
     * Uploads files without going through the aspect. The varargs array becomes a fixed-size list
     * view through Arrays.asList. A call with no files therefore passes an empty list, while an
     * explicitly null File[] makes Arrays.asList throw NullPointerException before HttpUtils is
     * reached.
     */
    public static void uploadFiles(HttpFrom form, GenCallback<UploadResult> callback, File... files) {
        // The path is the URL_UPLOAD_FILE constant. The upload result reaches the caller only
        // through callback, typed as UploadResult, since this method returns nothing.
        HttpUtils.getInstance().uploadFiles(form, URL_UPLOAD_FILE, callback, Arrays.asList(files));
    }

    public static void login(HttpFrom form, String phone, String code, GenCallback<LoginResult> callback) {
        // MapBuilder collects five fields in call order. mobileVersion comes from Build.MODEL,
        // appVersion comes from PacketUtils.getVersionName, and mobileOs is the fixed string "01"
        // on every call. Only phone and code vary with the caller.
        Map<String, Object> params = new MapBuilder()
                .putString("mobile", phone)
                .putString("content", code)
                .putString("mobileVersion", Build.MODEL)
                .putString("appVersion", PacketUtils.getVersionName())
                .putString("mobileOs", "01")//手机系统
                .getMap();
        // postJson takes the form, path, callback and map in that order. The LoginResult reaches
        // the caller only through callback, since this method returns nothing.
        HttpUtils.getInstance().postJson(form, URL_LOGIN, callback, params);
    }

    /**
     * Checks authorisation against the project currently chosen in ProjectManager, read at call
     * time. A call made before any project is selected sends whatever getSelectedProjectCode
     * returns at that moment. Unlike most requests here, the caller passes no project code.
     */
    public static void checkUserAuth(HttpFrom form, String validateCode, GenCallback<UserAuthResult> callback) {
        ProjectManager projectManager = ProjectManager.getInstance();
        // When StringUtils.isEmpty reports validateCode as empty, keyWord is set to "" instead of
        // the argument itself, so every input it treats as empty goes out the same way. code is
        // the fixed string "1" on every call.
        Map<String, Object> params = new MapBuilder()
                .putString("projectCode", projectManager.getSelectedProjectCode())
                .putString("keyWord", StringUtils.isEmpty(validateCode) ? "" : validateCode)
                .putString("code", "1")
                .getMap();
        // The path is a literal rather than one of the constants above. This method and the two
        // before it are the only ones in the class that call HttpUtils themselves.
        HttpUtils.getInstance().postJson(form, "ihome/user/isAuth.do", callback, params);
    }

    @Post(URL_POST_TOPIC_COMMENT_PRAISE)
    public static void topicCommentPraise(HttpFrom form, String topicId, int status, GenCallback<BaseResultModel> callback) {
        try {
            // The args array passed to Factory.makeJP repeats the call's arguments, with status
            // boxed by Conversions.intObject. For example, status 1 becomes Integer 1 at index 2.
            // The static part joinPoint0 records the matching type list String, int.
            JoinPoint makeJP = Factory.makeJP(joinPoint0, null, null, new Object[]{form, topicId, Conversions.intObject(status), callback});
            // The closure array holds the same four arguments in the same order plus makeJP at the
            // end. Its length is therefore one more than the parameter count, five here.
            // linkClosureAndJoinPoint is passed 65536 here and in every other request method of
            // this class.
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure1(new Object[]{form, topicId, Conversions.intObject(status), callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect, checked or not, goes back out unchanged through
            // rethrow$. Callers see the original exception type even though this method declares
            // none. The throw keyword only satisfies the compiler, since rethrow$ never returns.
            throw rethrow$(undeclared$);
        }
    }
    /**
     * page and items are each boxed twice, once for the JoinPoint's array and once for the
     * closure's, so the two arrays are built independently with equal values. id follows both
     * ints, matching the name list form:page:items:id:callback.
     */
    @Post(URL_POST_TOPIC_COMMENT_DETAIL)
    public static void getTopicCommentDetail(HttpFrom form, int page, int items, String id, GenCallback<TopicCommentDetailResp> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint1, null, null, new Object[]{form, Conversions.intObject(page), Conversions.intObject(items), id, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure3(new Object[]{form, Conversions.intObject(page), Conversions.intObject(items), id, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Six Strings plus callback after the form: content, imgId, videoId, topicId, status and
     * where. status is text here, while topicCommentPraise takes its status as an int. The order
     * must match joinPoint2's type and name lists exactly.
     */
    @Post(URL_POST_TOPIC_COMMENT)
    public static void topicComment(HttpFrom form, String content, String imgId, String videoId, String topicId, String status, String where, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint2, null, null, new Object[]{form, content, imgId, videoId, topicId, status, where, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure5(new Object[]{form, content, imgId, videoId, topicId, status, where, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Unlike checkUserAuth, which reads the project from ProjectManager, this takes projectCode
     * from the caller, between typeId and imgId. With the form, eight Strings and the callback,
     * the JoinPoint's array holds ten elements and the closure's holds eleven.
     */
    @Post(URL_POST_PROPERTY_SUGGEST)
    public static void postPropertySuggest(HttpFrom form,  String name, String phone, String address, String constactAddress, String content, String typeId,String projectCode , String imgId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint3, null, null, new Object[]{form, name, phone, address, constactAddress, content, typeId, projectCode, imgId, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure7(new Object[]{form, name, phone, address, constactAddress, content, typeId, projectCode, imgId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Same shape as its neighbours, but the closure is the named PostAppSuggestClosure rather than
     * a numbered one. By the numbering around it, it fills the slot of closure 9, between
     * HttpApi$AjcClosure7 and HttpApi$AjcClosure11, and pairs with postAppSuggest_aroundBody8.
     */
    @Post(URL_POST_APP_SUGGEST)
    public static void postAppSuggest(HttpFrom form, String content, String imgId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint4, null, null, new Object[]{form, content, imgId, callback});
            PostAspect.getInstance().handleRequest(new PostAppSuggestClosure(new Object[]{form, content, imgId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Loads matter types for the projectCode passed in. joinPoint5 records this single String
     * between the form and the callback.
     */
    @Post(URL_GET_SUGGEST_MATTER_TYPE)
    public static void getSuggestMatterTypes(HttpFrom form, String projectCode, GenCallback<SuggestMatterTypeResp> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint5, null, null, new Object[]{form, projectCode, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure11(new Object[]{form, projectCode, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * The five-argument overload of getMyHouseList, with phone and isDefault after projectCode. It
     * shares URL_GET_MY_HOUSE_LIST and the MineSpaceResult callback with the three-argument
     * overload. It uses joinPoint6 and HttpApi$AjcClosure13, while that overload uses joinPoint8
     * and closure 17.
     */
    @Post(URL_GET_MY_HOUSE_LIST)
    public static void getMyHouseList(HttpFrom form, String projectCode, String phone, String isDefault, GenCallback<MineSpaceResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint6, null, null, new Object[]{form, projectCode, phone, isDefault, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure13(new Object[]{form, projectCode, phone, isDefault, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * setSipCall posts tel and type, both Strings, to URL_GET_SIP_AUTH and reports through a
     * SetSipCallResp callback.
     */
    @Post(URL_GET_SIP_AUTH)
    public static void setSipCall(HttpFrom form, String tel, String type, GenCallback<SetSipCallResp> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint7, null, null, new Object[]{form, tel, type, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure15(new Object[]{form, tel, type, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Overload resolution picks this three-argument form when only projectCode is given. Its
     * static part carries the type list HttpFrom, String, GenCallback, so it differs from the
     * five-argument form's static part only in its parameter lists.
     */
    @Post(URL_GET_MY_HOUSE_LIST)
    public static void getMyHouseList(HttpFrom form, String projectCode, GenCallback<MineSpaceResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint8, null, null, new Object[]{form, projectCode, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure17(new Object[]{form, projectCode, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * With only the form and the callback, makeJP gets its two-argument overload instead of an
     * Object[]. The closure array is still written out as form, callback, makeJP.
     */
    @Post(URL_GET_USER_DATA)
    public static void getUserData(HttpFrom form, GenCallback<PersonalInformationResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint9, null, null, form, callback);
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure19(new Object[]{form, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * imgAvatar, sex and email are all Strings, in that order. Nothing in this method checks them
     * for null or format before they reach the aspect.
     */
    @Post(URL_MODIFY_USER_INFO)
    public static void modifyUserInfo(HttpFrom form, String imgAvatar, String sex, String email, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint10, null, null, new Object[]{form, imgAvatar, sex, email, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure21(new Object[]{form, imgAvatar, sex, email, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * keyWord and opType go in that order. opType is any String at this layer, and no set of
     * values is enforced here.
     */
    @Post(URL_USER_OP_HOUSE)
    public static void houseOp(HttpFrom form, String keyWord, String opType, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint11, null, null, new Object[]{form, keyWord, opType, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure23(new Object[]{form, keyWord, opType, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * houseId, houseType and setType go in this order into both arrays. joinPoint12's name list
     * spells them in the same order.
     */
    @Post(URL_SET_DEFAULT_HOUSE)
    public static void setDefaultHouse(HttpFrom form, String houseId, String houseType, String setType, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint12, null, null, new Object[]{form, houseId, houseType, setType, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure25(new Object[]{form, houseId, houseType, setType, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * mobile and template go to URL_VERIFICATION_CODE. The outcome reaches the caller only as a
     * VerificationCodeResult through callback.
     */
    @Post(URL_VERIFICATION_CODE)
    public static void sendMsg(HttpFrom form, String mobile, String template, GenCallback<VerificationCodeResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint13, null, null, new Object[]{form, mobile, template, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure27(new Object[]{form, mobile, template, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * type comes before the two paging ints and msgTimeFrom after them. Both arrays keep that
     * interleaving. Reordering the parameters therefore means changing makeJP, the closure array
     * and joinPoint14's type and name strings together.
     */
    @Post(URL_GET_TOPIC_REPLY_LIST)
    public static void getTopicReplyList(HttpFrom form, String type, int page, int items, String msgTimeFrom, GenCallback<CommunityMessageCenterResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint14, null, null, new Object[]{form, type, Conversions.intObject(page), Conversions.intObject(items), msgTimeFrom, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure29(new Object[]{form, type, Conversions.intObject(page), Conversions.intObject(items), msgTimeFrom, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * ids is a single String, so several ids must already be joined by the caller before the call.
     * readStatus is likewise passed as text.
     */
    @Post(URL_POST_TOPIC_MESSAGE_READ_STATUS)
    public static void postTopicMessageReadStatus(HttpFrom form, String ids, String readStatus, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint15, null, null, new Object[]{form, ids, readStatus, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure31(new Object[]{form, ids, readStatus, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * projectCode comes before page and items here, the reverse of getPayHistory and
     * getMessageList, where the paging ints come first. A caller moving between these methods must
     * reorder its arguments.
     */
    @Post(URL_GET_MY_ORDER_LIST)
    public static void getMyOrderList(HttpFrom form, String projectCode, int page, int items, GenCallback<MineOrdersResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint16, null, null, new Object[]{form, projectCode, Conversions.intObject(page), Conversions.intObject(items), callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure33(new Object[]{form, projectCode, Conversions.intObject(page), Conversions.intObject(items), callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Deletes by topicId. The callback gets only a BaseResultModel, the plain result type that
     * most write requests in this class use.
     */
    @Post(URL_DELETE_TOPIC)
    public static void deleteTopic(HttpFrom form, String topicId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint17, null, null, new Object[]{form, topicId, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure35(new Object[]{form, topicId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Fetches home data for projectCode as a HomeResult. getHomeActivitys fetches activities for a
     * project code through a separate path and static part.
     */
    @Post(URL_GET_HOME_DATA)
    public static void getHomeData(HttpFrom form, String projectCode, GenCallback<HomeResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint18, null, null, new Object[]{form, projectCode, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure37(new Object[]{form, projectCode, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * joinPoint19's type string lists five java.lang.String entries and then two int entries,
     * matching type, keyWords, province, city, district, page and items. Any change to the order
     * has to be made in the type string and the name list as well.
     */
    @Post(URL_GET_TOPIC_LIST)
    public static void getTopicList(HttpFrom form, String type, String keyWords, String province, String city, String district, int page, int items, GenCallback<CommunitySubclassResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint19, null, null, new Object[]{form, type, keyWords, province, city, district, Conversions.intObject(page), Conversions.intObject(items), callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure39(new Object[]{form, type, keyWords, province, city, district, Conversions.intObject(page), Conversions.intObject(items), callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * status is an int and comes first, ahead of projectCode and phone. It is the only boxed value
     * in this call.
     */
    @Post(URL_GET_ARTICLE_RELEASE_HISTORY)
    public static void getArticleReleaseList(HttpFrom form, int status, String projectCode, String phone, GenCallback<ArticleReleaseResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint20, null, null, new Object[]{form, Conversions.intObject(status), projectCode, phone, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure41(new Object[]{form, Conversions.intObject(status), projectCode, phone, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Paged with page and items before projectCode. For example, page 1 with items 20 becomes
     * Integer 1 and Integer 20 at indexes 1 and 2 of both arrays, with projectCode at index 3.
     */
    @Post(URL_GET_PAY_HISTORY_ORDER)
    public static void getPayHistory(HttpFrom form, int page, int items, String projectCode, GenCallback<PayHistoryResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint21, null, null, new Object[]{form, Conversions.intObject(page), Conversions.intObject(items), projectCode, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure43(new Object[]{form, Conversions.intObject(page), Conversions.intObject(items), projectCode, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Same argument shape as getPayHistory (int, int, String), but its own static part joinPoint22
     * and closure 45, and a MessageCenterResult callback.
     */
    @Post(URL_GET_MESSAGE_LIST)
    public static void getMessageList(HttpFrom form, int page, int items, String projectCode, GenCallback<MessageCenterResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint22, null, null, new Object[]{form, Conversions.intObject(page), Conversions.intObject(items), projectCode, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure45(new Object[]{form, Conversions.intObject(page), Conversions.intObject(items), projectCode, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Four Strings after the form: id, readStatus, projectCode and userId. The path text is the
     * same one updateTopicMsg carries as a literal.
     */
    @Post(URL_POST_MESSAGE_READ_STATUS)
    public static void postMessageReadStatus(HttpFrom form, String id, String readStatus, String projectCode, String userId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint23, null, null, new Object[]{form, id, readStatus, projectCode, userId, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure47(new Object[]{form, id, readStatus, projectCode, userId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取业主认证的项目列表
     */
    @Post("ihome/user/chooseProject.do")
    public static void getProjectList(HttpFrom from, String token, GenCallback<AuthenticationResult> callback) {
        // From here on most requests write their path as a literal in @Post instead of using a
        // constant. This one sends only token and gets back an AuthenticationResult.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint24, null, null, new Object[]{from, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure49(new Object[]{from, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 按类型查询房屋列表
     */
    @Post("ihome/house/findByType.do")
    public static void getHouseList(HttpFrom from, int type, String houseId, String token, GenCallback<SelectHouseResult> callback) {
        // type is an int, boxed with Conversions.intObject, placed before houseId and token.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint25, null, null, new Object[]{from, Conversions.intObject(type), houseId, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure51(new Object[]{from, Conversions.intObject(type), houseId, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 搜索租户名称列表查询
     */
    @Post("ihome/user/chooseTenant.do")
    public static void getSearchCompanyList(HttpFrom from, int pageSize, int pageNo, String tenantName, String token, GenCallback<CompanyResult> callback) {
        // pageSize comes before pageNo in this signature, so page 2 of 10 results is
        // getSearchCompanyList(from, 10, 2, name, token, cb). Swapping the two ints sends each
        // value in the other's place, with no compile error since both are int.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint26, null, null, new Object[]{from, Conversions.intObject(pageSize), Conversions.intObject(pageNo), tenantName, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure53(new Object[]{from, Conversions.intObject(pageSize), Conversions.intObject(pageNo), tenantName, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 搜索房屋模糊查询
     */
    @Post("ihome/user/chooseHouse.do")
    public static void getSearchHouseList(HttpFrom from, int pageSize, int pageNo, String houseName, String token, GenCallback<HouseResult> callback) {
        // Same order as getSearchCompanyList: pageSize, pageNo, then the search text houseName and
        // token.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint27, null, null, new Object[]{from, Conversions.intObject(pageSize), Conversions.intObject(pageNo), houseName, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure55(new Object[]{from, Conversions.intObject(pageSize), Conversions.intObject(pageNo), houseName, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 用户房屋信息列表
     */
    @Post("ihome/home/houseListByUser.do")
    public static void getHouseListByUser(HttpFrom from, String projName, String token, GenCallback<MineHouseListResult> callback) {
        // projName and token are both sent as text. The user's houses come back as a
        // MineHouseListResult.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint28, null, null, new Object[]{from, projName, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure57(new Object[]{from, projName, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 查询账单
     */
    @Post("property/charge/getFee.do")
    public static void getFee(HttpFrom from, String token,String houseCode, String month, GenCallback<PayBillResult> callback) {
        // token comes first, then houseCode and month, all Strings. month goes out in whatever
        // text form the caller passes.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint29, null, null, new Object[]{from, token, houseCode, month, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure59(new Object[]{from, token, houseCode, month, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 余额查询
     */
    @Post("property/charge/getPrepayBalance.do")
    public static void getPrepayBalance(HttpFrom from, String houseCode, GenCallback<GetPrepaymentResult> callback) {
        // Only houseCode is sent. The balance comes back as a GetPrepaymentResult.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint30, null, null, new Object[]{from, houseCode, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure61(new Object[]{from, houseCode, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取车辆过车记录
     *
     * @param carNo    车牌号
     * @param dataType 时间范围类型
     */
    @Post("park/order/payHistory.do")
    public static void getCarHistory(HttpFrom from, String carNo, int dataType, GenCallback<CarHistoryRecordResult> callback) {
        // dataType is boxed with Conversions.intObject. carNo stays a String ahead of it.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint31, null, null, new Object[]{from, carNo, Conversions.intObject(dataType), callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure63(new Object[]{from, carNo, Conversions.intObject(dataType), callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 邻里互动圈列表 getTopicListOther
     */
    @Post("ihome/topic/getTopicListOther.do")
    public static void getTopicListOther(HttpFrom from,
                                         @Opt Integer type,
                                         int index,
                                         int pageSize,
                                         String commonity,
                                         String uid,
                                         String token,
                                         GenCallback<CommunitySubclassResult> callback) {
        // type is a boxed Integer marked @Opt, so a caller may pass null. It goes into both arrays
        // as is, without Conversions. index and pageSize are ints and are boxed.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint32, null, null, new Object[]{from, type, Conversions.intObject(index), Conversions.intObject(pageSize), commonity, uid, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure65(new Object[]{from, type, Conversions.intObject(index), Conversions.intObject(pageSize), commonity, uid, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 当前的积分制类型
     */
    @Post("ihome/satisfyScore/getCurrentScore.do")
    public static void getCurScore(HttpFrom from, String token, GenCallback<SatisfactionTypeResult> callback) {
        // Sends only token. The result type SatisfactionTypeResult comes from the callback's type
        // parameter.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint33, null, null, new Object[]{from, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure67(new Object[]{from, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 我的通行证列表
     */
    @Post("ihome/access/mypass.do")
    public static void getPassInfo(HttpFrom from,@Opt Integer type, String token, String houseId, GenCallback<AccessControlResult> callback) {
        // As in getTopicListOther, type is an Integer marked @Opt, so null is a legal argument
        // here. It sits before token and houseId.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint34, null, null, new Object[]{from, type, token, houseId, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure69(new Object[]{from, type, token, houseId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 智能门禁列表
     */
    @Post("ihome/home/guardList.do")
    public static void getLockDevList(HttpFrom from, String houseId, GenCallback<GetAccessKeyResult> callback) {
        // Requests the device list for houseId. The list reaches the caller as a
        // GetAccessKeyResult.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint35, null, null, new Object[]{from, houseId, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure71(new Object[]{from, houseId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取停车场配置信息列表
     */
    @Post("park/conf/parkList.do")
    public static void getParkList(HttpFrom from, GenCallback<AddCarResult> callback) {
        // No request arguments beyond the form and callback, so makeJP gets its two-argument
        // overload. The closure array is written out in full.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint36, null, null, from, callback);
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure73(new Object[]{from, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取微信支付数据
     * @param outTradeNo 业主交易号
     * @param houseId 房屋ID
     * @param payType 支付类型
     * @param totalFee 支付金额
     * @param userId 用户id
     * @param memCardCode 会员卡号
     */
    @Post("partner/pay/unifiedPay.do")
    public static void getWxPayData(HttpFrom from, String outTradeNo, String houseId, String payType, String totalFee,
                                    String userId,String payTradeNo,String payTitle,
                                    String memCardCode,String payProjectId,String ipAddress,
                                    String tradeSourceType,Integer flag,GenCallback<WXPayResult> callback) {
        // Eleven Strings follow the form, then flag as an Integer that goes in without Conversions
        // and may be null, then callback. The JoinPoint's array holds fourteen elements and the
        // closure's fifteen.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint37, null, null, new Object[]{from, outTradeNo, houseId, payType, totalFee, userId, payTradeNo, payTitle, memCardCode, payProjectId, ipAddress, tradeSourceType, flag, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure75(new Object[]{from, outTradeNo, houseId, payType, totalFee, userId, payTradeNo, payTitle, memCardCode, payProjectId, ipAddress, tradeSourceType, flag, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 支付支付宝
     *
     * @param outTradeNo   支付单号
     * @param houseId      房屋id
     * @param payType      支付方式
     * @param totalFee     费用
     * @param userId       用户id
     * @param payTradeNo   支付平台交易号
     * @param payTitle     支付项目名称
     * @param memCardCode  会员卡号
     * @param payProjectId 项目id
     * @param ipAddress    ip地址
     * @param tradeSourceType 交易类型
     * @param flag   标志
     */
    @Post("pay/unifiedPay.do")
    public static void getAlipayData(HttpFrom from, String outTradeNo, String houseId, String payType, String totalFee,
                                     String userId, String payTradeNo, String payTitle,
                                     String memCardCode, String payProjectId, String ipAddress,
                                     String tradeSourceType,Integer flag,GenCallback<AliPayResult> callback) {
        // Same parameter list as getWxPayData, with eleven Strings, an Integer flag and the
        // callback. It posts to a different path and expects an AliPayResult. The two static parts
        // differ in method name and closure number only.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint38, null, null, new Object[]{from, outTradeNo, houseId, payType, totalFee, userId, payTradeNo, payTitle, memCardCode, payProjectId, ipAddress, tradeSourceType, flag, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure77(new Object[]{from, outTradeNo, houseId, payType, totalFee, userId, payTradeNo, payTitle, memCardCode, payProjectId, ipAddress, tradeSourceType, flag, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 消息中心一公告中心列表 getAnnoList
     */
    @Post("ihome/anno/getAnnoList.do")
    public static void getAnnoList(HttpFrom from,
                                   String token,
                                   int index,
                                   int pageSize,
                                   GenCallback<AnnouncementCenterResult> callback) {
        // token comes before the paging ints index and pageSize, both boxed with
        // Conversions.intObject.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint39, null, null, new Object[]{from, token, Conversions.intObject(index), Conversions.intObject(pageSize), callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure79(new Object[]{from, token, Conversions.intObject(index), Conversions.intObject(pageSize), callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 创建放行申请
     */
    @Post("ihome/releasePass/createPassInfo.do")
    public static void createReleaseInfo(HttpFrom from, String title,
                                         String contents,
                                         String category,
                                         String publicReason,
                                         String linkman,
                                         String mobile,
                                         String recommendMobile,
                                         String type,
                                         String uid,
                                         String token,
                                         String recommendCityId,
                                         List<ApplyReleaseModel> list,
                                         GenCallback<BaseResultModel> callback) {
        // list is a List<ApplyReleaseModel> passed into both arrays as the caller's own reference.
        // joinPoint40 records it as java.util.List, since the type string holds no generic
        // arguments.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint40, null, null, new Object[]{from, title, contents, category, publicReason, linkman, mobile, recommendMobile, type, uid, token, recommendCityId, list, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure81(new Object[]{from, title, contents, category, publicReason, linkman, mobile, recommendMobile, type, uid, token, recommendCityId, list, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 放行分类列表
     */
    @Post("ihome/releasePass/getCategoryList.do")
    public static void getArticleReleaseCategorys(HttpFrom from, GenCallback<CategoryListResult> callback) {
        // Two-argument makeJP overload again. The categories come back as a CategoryListResult.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint41, null, null, from, callback);
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure83(new Object[]{from, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 放行申请的审核状态
     */
    @Post("ihome/releasePass/getPassDealInfo.do")
    public static void getArticleReleaseDealInfo(HttpFrom from, String token, GenCallback<AuditStatusResult> callback) {
        // This request, and the detail and cancel requests after it, each carry only token and
        // differ in path and result type.
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint42, null, null, new Object[]{from, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure85(new Object[]{from, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 放行详情
     */
    @Post("ihome/releasePass/getPassInfo.do")
    public static void getArticleReleaseInfo(HttpFrom from, String token, GenCallback<ReleaseDetailsResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint43, null, null, new Object[]{from, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure87(new Object[]{from, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 取消放行申请
     */
    @Post("ihome/releasePass/cancelPassInfo.do")
    public static void cancelArticleRelease(HttpFrom from, String token, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint44, null, null, new Object[]{from, token, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure89(new Object[]{from, token, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 业主确认放行
     */
    @Post("ihome/releasePass/ownerConfirm.do")
    public static void articleReleaseConfirm(HttpFrom from, String token, String id, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint45, null, null, new Object[]{from, token, id, callback});
            // Uses the named ArticleReleaseConfirmClosure. By its place in the numbering it takes
            // the slot of closure 91 and pairs with articleReleaseConfirm_aroundBody90.
            PostAspect.getInstance().handleRequest(new ArticleReleaseConfirmClosure(new Object[]{from, token, id, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 用户房屋认证申请
     */
    @Post("ihome/user/identification.do")
    public static void requestIdentification(HttpFrom from, String authenType,
                                             String name, String mobile,
                                             String authenCode, String projCode,
                                             String houseCode,
                                             String buildCode, String unitId,
                                             String roomId, String token,
                                             String userId,
                                             GenCallback<AuthenticationHouseResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint46, null, null, new Object[]{from, authenType, name, mobile, authenCode, projCode, houseCode, buildCode, unitId, roomId, token, userId, callback});
            // RequestIdentificationClosure receives eleven Strings, authenType through userId, in
            // declaration order. The form comes before them, and the callback and JoinPoint after
            // them.
            PostAspect.getInstance().handleRequest(new RequestIdentificationClosure(new Object[]{from, authenType, name, mobile, authenCode, projCode, houseCode, buildCode, unitId, roomId, token, userId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 系统配置信息
     */
    @Post("sysconfig/getSysConfig.do")
    public static void getSysConfig(HttpFrom from, String sign, String userId, GenCallback<SystemConfigResult> callback) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint47, null, null, new Object[]{from, sign, userId, callback});
            // GetSysConfigClosure takes the slot of closure 95 and pairs with
            // getSysConfig_aroundBody94. sign and userId are the only request arguments.
            PostAspect.getInstance().handleRequest(new GetSysConfigClosure(new Object[]{from, sign, userId, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
    获取账单流水号 */
    @Post("property/charge/placeOrder.do")
    public static void getBillOrder(HttpFrom from, String userId, String houseId, String communityId,String token, List<PendingPaymentMoneyModel> paymentMoneyModels,
                                    GenCallback<BillOrderNoResult> callback) {
        try {
            // Reads ajc$tjp_48, which holds the same StaticPart as joinPoint48. The fully
            // qualified org.aspectj.lang.JoinPoint names the same type as the imported JoinPoint.
            // paymentMoneyModels goes through as the caller's own List.
            org.aspectj.lang.JoinPoint makeJP = Factory.makeJP(ajc$tjp_48, null, null, new Object[]{from, userId, houseId, communityId,token, paymentMoneyModels, callback});
            PostAspect.getInstance().handleRequest(new GetBillOrderClosure(new Object[]{from, userId, houseId, communityId,token, paymentMoneyModels, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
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
            // 97 (GetBillOrderClosure) and 49 with 99 (VerifyCarNoClosure), and each later method
            // moves one static part and two closure numbers on, ending at static part 73 with
            // closure 147.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_49, null, null, new Object[]{from, houseId, carNo, carType, callback});
            PostAspect.getInstance().handleRequest(new VerifyCarNoClosure(new Object[]{from, houseId, carNo, carType, callback, makeJP}).linkClosureAndJoinPoint(65536));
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
            // houseId, carNo, userId, parkingPlaceNo and address go in that order. It reuses
            // CarVerificationCodeResult, the result type verifyCarNo uses.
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
            // custId, workOrderId and content go in that order. Closure 103 pairs with
            // workOrderEvaluate_aroundBody102.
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
            // Needs only workOrderId.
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
            // Same shape as workOrderEvaluate, with contactInfo in the slot where that method
            // sends content.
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
            // No request arguments. The unread state comes back as a MessageListResult.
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
            // Only the form and the callback go in. postMessageReadStatus posts to the same path
            // text with id, readStatus, projectCode and userId, but this call carries no message
            // fields of its own.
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
            // mobile, verifyCode, password and tpassword go as plain Strings in that order. No
            // comparison of password with tpassword happens in this method.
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
            // houseId, userId and infoId go to the same path text that setDefaultHouse reaches
            // through URL_SET_DEFAULT_HOUSE.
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
            // Counts unread messages for houseId, reported through a MessageNumberResult.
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
            // Twelve Strings, houseId through spouseMobile, split across two lines but in one
            // order. The callback type is MessageNumberResult, the same model getMsgCount uses.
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
            // Two-argument makeJP form. The banks come back as an ObtainBankResult.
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
        // No try/catch here. The method declares throws Throwable instead, so callers must catch
        // or declare it. Its static part's exceptions string, "java.lang.Throwable" in
        // initJoinPoints, reflects that clause.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_61, null, null, new Object[]{from, bankId, callback});
        // The parameter is named bankId, and joinPoint61's name list records from:bankId:callback.
        // The path is the same one postReportServicesType posts to with serviceType and localId.
        PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure123(new Object[]{from, bankId,callback, makeJP}).linkClosureAndJoinPoint(65536));

    }

    /**
     * 微贷详情
     * @param callback
     */
    @Post("ihome/user/mortgageDeal.do")
    public static void getMorygageOrderInfo(HttpFrom from,String houseApplyId,GenCallback<SmallLoanDetailsResult> callback) {
        try {
            // houseApplyId is the only request argument. The details come back as a
            // SmallLoanDetailsResult.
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
            // imageId is an ArrayList<String>, so joinPoint63 records java.util.ArrayList rather
            // than java.util.List. A caller holding only a List must copy it into an ArrayList to
            // call this. It sits after productid, with desc following.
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
            // The same twelve leading Strings as applyHouseMortgage, plus houseNo before
            // spouseMobile, thirteen in all, posted to the trusteeship path.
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
            // Only houseDealId is sent. The result is a HousingTrustDetailsResult.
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
            // houseId then communityId. The result is a HouseKeeperResp.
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
            // evaluate is an int boxed with Conversions.intObject. For example, a rating of 5
            // becomes Integer 5 at index 2 of both arrays.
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
            // topicId then userId, both Strings.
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
            // operateSign is a String after topicId and userId. No set of values is enforced here.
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
            // startRowId is marked @Opt, so null is a legal argument. type is an int boxed at
            // index 3 of both arrays, and pageNo stays a String.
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
            // No request arguments. The result is a CommentCenterResult.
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
            // Fetches one topic by topicId as a CommunityDetailsResult.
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
            // communityId and cityId are ints here, each boxed separately for each array. This is
            // the last method reading an ajc$tjp field in the 48 to 73 run, ending with closure
            // 147.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_73, null, null, new Object[]{from, userId,Conversions.intObject(communityId),Conversions.intObject(cityId),callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure147(new Object[]{from, userId,Conversions.intObject(communityId),Conversions.intObject(cityId),callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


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
            // From here to getCarList the aspect is reached through PostAspect.aspectOf(). The
            // JoinPoint is built inline as the closure array's last element instead of in a local,
            // so the array keeps the same layout: arguments in order, then the JoinPoint.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure149(new Object[] {from, activityId, callback, Factory.makeJP(activityInfoPoint, null, null, new Object[] {from, activityId, callback})}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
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
            // salon is the only int and is boxed last before the callback. The ten Strings run
            // activityId through extraThree.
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
            // pageNum and pageSize follow userId and activityId, both boxed in each array.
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
            // Five Strings, activityId through userAvatar.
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
            // Looks up one enrollment by enrollId.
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
            // Deletes one comment by commentId.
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
            // Fetches another user's data by userId as a FriendResult.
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
            // projectId then appId. The result is an IntroduceResult.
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
            // workOrderId is the only argument. The result is an OrderDetailsResult.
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
            // Two-argument makeJP overload, used inside the array literal.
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
            // companyId alone selects the result, which arrives as a ProjectAddressResult.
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
            // No request arguments.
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
            // index is a String, while start and pageSize are ints boxed after it. The order
            // topicId, index, start, pageSize must match joinPoint86's type string.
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
            // Eight Strings, communityId through remark. inviteDate goes out in whatever text form
            // the caller uses.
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
            // Eight Strings like getAccessQrInfo, but with email after unitId and visitorTime
            // last.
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
            // closed is the one int, boxed between tagId and ownerId. longitude and latitude
            // travel as Strings.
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
            // No request arguments.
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

        // No try/catch. throws Throwable passes any failure straight to the caller. projectId is
        // an int boxed at index 1, and questions goes through as the caller's own List.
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
            // companyId, qrText and type, all Strings.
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
            // carNo then communityId.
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
            // Deletes by id.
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

        // No try/catch, so a failure leaves through the declared throws Throwable, and
        // joinPoint95's exceptions string is java.lang.Throwable. createRechargeOrderV2 takes the
        // same arguments but wraps its call in try/catch with rethrow$, so its static part lists
        // no exceptions.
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
            // Same four Strings as createRechargeOrder, but a different path, closure 193 and
            // static part createRechargeOrderV2Point.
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
            // Fetches by id as a MonthlyRechargeDetailsResult.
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
            // Last method of the aspectOf() run with the inline JoinPoint. The following methods
            // call PostAspect.getInstance() and keep the array in a local.
            PostAspect.aspectOf().handleRequest(new HttpApi$AjcClosure197(new Object[] {from, callback, Factory.makeJP(carListPoint, null, null, from, callback)}).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * getCarPayRates and the methods through getHomeActivitys first hold the aspect in a local and
     * build the closure array in its own variable. The array still holds the arguments in order,
     * then the JoinPoint.
     */
    @Post("property/charge/getRates.do")
    public static void getCarPayRates(HttpFrom from,String proj_code, String room_code, GenCallback<PayFeesTypeResult> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            // proj_code and room_code keep their underscores, and joinPoint99's name list spells
            // them the same way.
            Object[] array = {from, proj_code, room_code, callback,Factory.makeJP(carPayRatesTjp, null, null, new Object[]{from,proj_code, room_code, callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure199(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * csrf_code and fees_type are Strings in that order. The result is a PrepaymentFeesResult.
     */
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

    /**
     * orderNo then gate_code. The result is a VisitorPaymentResult.
     */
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
     * and sets encrypt to false.
     */
    @Post(value = "https://www.veltebex.me:9099/veltebex/getUserEKey", encrypt = false)
    public static void getDoorEKey(HttpFrom from, String deviceID,String userID, GenCallback<UserEKeyResult> callback) {
        // Built like its neighbours, with deviceID first and userID second after the form.
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, deviceID,userID, callback,Factory.makeJP(doorEKeyTjp, null, null, new Object[]{from,deviceID,userID, callback})};
            aspectOf.handleRequest(new HttpApi$AjcClosure205(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * No try/catch and throws Throwable, like the two methods after it. Each of their static parts
     * lists java.lang.Throwable as its exceptions string.
     */
    @Post("coupon/myCoupon.do")
    public static void getMyCouponList(HttpFrom from,int pageNum, int pageSize, GenCallback<MyCouponListResp> callback) throws Throwable {
        PostAspect aspectOf = PostAspect.getInstance();
        Object[] array = {from, Conversions.intObject(pageNum),Conversions.intObject(pageSize), callback,Factory.makeJP(myCouponListTjp, null, null, new Object[]{from,Conversions.intObject(pageNum), Conversions.intObject(pageSize),callback})};
        aspectOf.handleRequest(new HttpApi$AjcClosure207(array).linkClosureAndJoinPoint(65536));
    }

    /**
     * couponId is a long, boxed with Conversions.longObject. joinPoint104 records it as long
     * between carNo and orderMoney.
     */
    @Post("coupon/useCoupon.do")
    public static void confirmCouponOrder(HttpFrom from,String telphone, String carNo, long couponId,String orderMoney, GenCallback<BaseResultModel> callback) throws Throwable {
        PostAspect aspectOf = PostAspect.getInstance();
        Object[] array = {from, telphone,carNo, Conversions.longObject(couponId),orderMoney, callback,Factory.makeJP(confirmCouponOrderTjp, null, null, new Object[]{from,telphone, carNo, Conversions.longObject(couponId),orderMoney,callback})};
        aspectOf.handleRequest(new HttpApi$AjcClosure209(array).linkClosureAndJoinPoint(65536));
    }

    /**
     * Takes ticketNo only. throws Throwable, like getMyCouponList.
     */
    @Post("coupon/viewCoupon.do")
    public static void getCouponDetail(HttpFrom from,String ticketNo, GenCallback<CouponDetailResp> callback) throws Throwable {
        PostAspect aspectOf = PostAspect.getInstance();
        Object[] array = {from, ticketNo,callback,Factory.makeJP(couponDetailTjp, null, null, new Object[]{from,ticketNo,callback})};
        aspectOf.handleRequest(new HttpApi$AjcClosure211(array).linkClosureAndJoinPoint(65536));
    }

    /**
     * Fetches one item by skId. This method and those after it up to getHomeActivitys wrap the
     * call in try/catch again.
     */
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

    /**
     * pageNum and pageSize come before skId here.
     */
    @Post("ihome/shopSeckill/orderList.do")
    public static void getSecKillOrderList(HttpFrom from,int pageNum, int pageSize,String skId,GenCallback<SecKillOrderListResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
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

    /**
     * orderId then reason.
     */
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

    /**
     * Five Strings: skId, name, phone, address and remark. The created order comes back as a
     * SecKillCreateOrderResp.
     */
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

    /**
     * No request arguments. The result is a CcbUrlResp.
     */
    @Post("ihome/ccb/getAccessParam.do")
    public static void getCcbH5Url(HttpFrom from, GenCallback<CcbUrlResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, callback,Factory.makeJP(ccbH5UrlTjp, null, null, from, callback)};
            aspectOf.handleRequest(new HttpApi$AjcClosure227(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * No request arguments. The result is an SKCouponTitleResp.
     */
    @Post("ihome/shopSeckill/tabTitle.do")
    public static void getSKCouponTitle(HttpFrom from, GenCallback<SKCouponTitleResp> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
            Object[] array = {from, callback,Factory.makeJP(skCouponTitleTjp, null, null, from, callback)};
            aspectOf.handleRequest(new HttpApi$AjcClosure229(array).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Six Strings: tabId, provice, city, area, keywords and shopId. provice is spelled the same
     * way in the name list.
     */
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
     * Same argument and result types as getSKCouponInfo, a single skId and SKCouponInfoResp, but a
     * different path and static part.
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

    /**
     * idCard then tabId.
     */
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

    /**
     * orderId, couponId, then id_card.
     */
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

    /**
     * order_score and interest_score are ints boxed after id_card. list is passed as the same
     * reference in both arrays.
     */
    @Post("ihome/shopSeckill/evaluateOrder.do")
    public static void postSKCouponComment(HttpFrom from,String id_card,int order_score,int interest_score,String orderNo,String description,List<SKCouponPostCommentModel> list,GenCallback<BaseResultModel> callback) {
        try {
            PostAspect aspectOf = PostAspect.getInstance();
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

    /**
     * Last of the getInstance() local-array run.
     */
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

    /**
     * From here to the end, each request calls PostAspect.aspectOf().around instead of
     * handleRequest and builds its JoinPoint into a local first. remindBeginTomestamp is a long
     * boxed with Conversions.longObject.
     */
    @Post("ihome/shopSeckill/remind.do")
    public static void secKillStartRemind(HttpFrom from, String seckillId, long remindBeginTomestamp, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_125, null, null,
                    new Object[]{from, seckillId, Conversions.longObject(remindBeginTomestamp), callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, seckillId, Conversions.longObject(remindBeginTomestamp), callback, point};
            // os repeats the JoinPoint's arguments with point appended, so it holds four arguments
            // plus one.
            aspect.around(new HttpApi$AjcClosure251(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * shopId then couponId.
     */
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

    /**
     * Two-argument makeJP overload.
     */
    @Post("ihome/shopSeckill/productClassify.do")
    public static void getGoodClassify(HttpFrom from, GenCallback<SKGoodClassifyResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_127, null, null, from, callback);
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, callback, point};
            aspect.around(new HttpApi$AjcClosure255(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * limit is an int boxed with Conversions.intObject after seckillId.
     */
    @Post("ihome/shopSeckill/latestCoupons.do")
    public static void getSkCouponTakeUsers(HttpFrom from, String seckillId, int limit, GenCallback<SKCouponTakeUsersResp> callback) {
        try {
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
     * type then appType. The result is a FunctionalIconsResult.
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

    /**
     * Only userId.
     */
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

    /**
     * list is a raw List, so its elements are not type-checked at compile time. joinPoint131
     * records it as java.util.List.
     */
    @Post("ihome/user/setFunction.do")
    public static void postCustomFunc(HttpFrom from,String phoneNumber, List list, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_131, null, null, new Object[]{from, phoneNumber, list, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, phoneNumber, list, callback, point};
            aspect.around(new HttpApi$AjcClosure263(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * No request arguments.
     */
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

    /**
     * pageNo and pageSize follow userId and are boxed separately for each array.
     */
    @Post("ihome/user/myScoreDetail.do")
    public static void getIntegralExchange(HttpFrom from,String userId, int pageNo, int pageSize, GenCallback<IntegralRecordResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_133, null, null,
                    new Object[]{from, userId, Conversions.intObject(pageNo), Conversions.intObject(pageSize), callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, userId, Conversions.intObject(pageNo), Conversions.intObject(pageSize), callback, point};
            aspect.around(new HttpApi$AjcClosure267(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * userId, sourceId, then sourceType.
     */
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

    /**
     * userId then shareBodyId.
     */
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
     * Like getDoorEKey, this request sets encrypt = false; it is the only path ending in
     * .json rather than .do. Any new request for a plain file would need the same attribute set
     * explicitly, since the other requests rely on the default.
     */
    @Post(value = "js/clientScoreRule.json", encrypt = false)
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

    /**
     * userId then ruleCode.
     */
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

    /**
     * No request arguments.
     */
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
     * Twelve Strings, custName through payKey, then communityId as an Integer that goes in without
     * Conversions and may be null.
     */
    @Post("ebank/wxpay/unifiedPay.do")
    public static void EBankPay(HttpFrom from,String custName, String mbePhone, String roomId, String orderName, String actualPrice, String mbeCertId, String amountExp,
                                String payDate, String orderNo, String tranSeqs, String payKey, Integer communityId, GenCallback<EBankPayResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_139, null, null,
                    new Object[]{from, custName, mbePhone, roomId, orderName, actualPrice, mbeCertId, amountExp,
                            payDate, orderNo, tranSeqs, payKey, communityId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, custName, mbePhone, roomId, orderName, actualPrice, mbeCertId, amountExp,
                    payDate, orderNo, tranSeqs, payKey, communityId, callback, point};
            aspect.around(new HttpApi$AjcClosure279(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * No request arguments. getHomeServiceEquipment returns the same HomeServiceTypeResp type for
     * a given parentId.
     */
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
     * parentId alone.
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
     * Seven Strings, itemId through supplierId.
     */
    @Post("ihome/em/saveOrder.do")
    public static void postHomeServiceOrder(HttpFrom from, String itemId, String itemName, String account, String contact, String contactTel, String remark, String supplierId, GenCallback<BaseResultModel> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_142, null, null,
                    new Object[]{from, itemId, itemName, account, contact, contactTel, remark, supplierId, callback});
            PostAspect aspect = PostAspect.aspectOf();
            Object[] os = {from, itemId, itemName, account, contact, contactTel, remark, supplierId, callback, point};
            aspect.around(new HttpApi$AjcClosure285(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same path as getRepairServiceType. They differ in arguments (serviceType and localId here,
     * bankId there) and in result model.
     */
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

    /**
     * Only orderId.
     */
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

    /**
     * userId only. The three face methods here all take userId first.
     */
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
     * faceImg is passed as a String.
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

    /**
     * userId then faceId.
     */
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
     * userId then doorGroupId.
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
     * The last request method. It has no request arguments, and its static part is the last one
     * initJoinPoints builds.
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

    /**
     * Each body takes the public method's arguments, with primitives kept primitive, followed by
     * the JoinPoint. For example, this one takes the twelve Strings of applyHouseMortgage. Its
     * parameter names differ from that method's, so match its parameters by position and type.
     */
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

    /**
     * couponId's slot is a long here, like the public confirmCouponOrder. Body 208 pairs with
     * closure 209.
     */
    static final void confirmCouponOrder_aroundBody208(HttpFrom from, String userId, String couponId, long timestamp,
            String orderNo, GenCallback callback, JoinPoint point) {}

    static final void couponTake_aroundBody236(HttpFrom from, String userId, String couponId, String seckillId,
            GenCallback callback, JoinPoint point) {}

    static final void createPrePayOrder_aroundBody200(HttpFrom from, String userId, String couponId,
            GenCallback callback, JoinPoint point) {}

    /**
     * Body 192 pairs with closure 193 and createRechargeOrderV2. Body 190, below, pairs with
     * closure 191 and createRechargeOrder.
     */
    static final void createRechargeOrderV2_aroundBody192(HttpFrom httpFrom, String orderType, String orderInfo, String amount, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void createRechargeOrder_aroundBody190(HttpFrom httpFrom, String orderType, String orderInfo, String amount, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void createReleaseInfo_aroundBody80(HttpFrom httpFrom, String title, String content, String categoryId, String contactName, String contactTel, String price, String communityId, String houseId, String address, String releaseType, String remark, List images, GenCallback from, JoinPoint joinPoint) {
    }

    static final void createSatisfyScore_aroundBody182(HttpFrom httpFrom, int score, String serviceId, String houseId, String startDate, String endDate, String importNum, List images, GenCallback from, JoinPoint joinPoint) {
    }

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

    static final void getAlipayData_aroundBody76(HttpFrom httpFrom, String orderId, String couponId, String aboutId, String customerInfo, String customerPhone, String customerType, String type, String communityId, String couponCode, String orderSubject, String orderType, Integer payType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getAllFuncs_aroundBody260(HttpFrom httpFrom, String communityId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getAnnoList_aroundBody78(HttpFrom httpFrom, String communityId, int pageIndex, int pageSize, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getArticleReleaseCategorys_aroundBody82(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getArticleReleaseDealInfo_aroundBody84(HttpFrom httpFrom, String releaseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getArticleReleaseInfo_aroundBody86(HttpFrom httpFrom, String releaseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getArticleReleaseList_aroundBody40(HttpFrom httpFrom, int pageIndex, String communityId, String categoryId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getBankType_aroundBody120(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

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

    static final void getMessageList_aroundBody44(HttpFrom httpFrom, int pageIndex, int pageSize, String messageType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMineInfo_aroundBody276(HttpFrom httpFrom, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMorygageOrderInfo_aroundBody124(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMsgCount_aroundBody116(HttpFrom httpFrom, String userId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getMyCouponList_aroundBody206(HttpFrom httpFrom, int pageIndex, int pageSize, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * Body 12 belongs to the five-argument getMyHouseList overload and body 16 to the
     * three-argument one. The numeric suffix is what separates two bodies with the same method
     * name.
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

    static final void getSKCouponCompanyCommentList_aroundBody242(HttpFrom httpFrom, String couponId, String companyId, String pageIndex, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getSKCouponInfo_aroundBody232(HttpFrom httpFrom, String couponId, GenCallback from, JoinPoint joinPoint) {
    }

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
     * Takes two ints, then a String, matching getTopicCommentDetail's page, items, id order.
     */
    static final void getTopicCommentDetail_aroundBody2(HttpFrom httpFrom, int commentId, int userId, String pageIndex, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getTopicCommentList_aroundBody140(HttpFrom httpFrom, String topicId, String userId, int pageIndex, String sortType, String commentId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void getTopicDetail_aroundBody144(HttpFrom httpFrom, String topicId, GenCallback from, JoinPoint joinPoint) {
    }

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

    static final void postCustomFunc_aroundBody262(HttpFrom httpFrom, String communityId, List funcIds, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postHomeServiceOrder_aroundBody284(HttpFrom httpFrom, String houseId, String serviceTypeId, String equipmentId, String contactName, String contactTel, String appointTime, String remark, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postHouseTrusteeship_aroundBody128(HttpFrom httpFrom, String houseId, String ownerName, String ownerTel, String houseType, String area, String floor, String orientation, String decoration, String rentType, String price, String checkInDate, String facilities, String remark, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postIntegral_aroundBody274(HttpFrom httpFrom, String ruleCode, String relationId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postMessageReadStatus_aroundBody46(HttpFrom httpFrom, String messageId, String messageType, String userId, String houseId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postPayFaild_aroundBody288(HttpFrom httpFrom, String orderId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postPropertySuggest_aroundBody6(HttpFrom httpFrom, String houseId, String communityId, String matterTypeId, String content, String contactName, String contactTel, String images, String suggestType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postRepairReport_aroundBody126(HttpFrom httpFrom, String houseId, String communityId, String repairType, String serviceTypeId, String content, ArrayList images, String contactName, String contactTel, String appointDate, String appointTime, String address, String area, String remark, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postReportServicesType_aroundBody286(HttpFrom httpFrom, String serviceTypeId, String equipmentId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postSKCouponComment_aroundBody244(HttpFrom httpFrom, String couponId, int score, int anonymous, String companyId, String content, List images, GenCallback from, JoinPoint joinPoint) {
    }

    static final void postTopicMessageReadStatus_aroundBody30(HttpFrom httpFrom, String messageId, String topicId, GenCallback from, JoinPoint joinPoint) {
    }

    static final void registerCar_aroundBody100(HttpFrom httpFrom, String carNo, String houseId, String ownerName, String ownerTel, String carType, GenCallback from, JoinPoint joinPoint) {
    }

    static final void remoteOpenDoor_aroundBody296(HttpFrom httpFrom, String houseId, String deviceId, GenCallback from, JoinPoint joinPoint) {
    }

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
     * The long slot matches secKillStartRemind's remindBeginTomestamp. Body 250 pairs with closure
     * 251.
     */
    static final void secKillStartRemind_aroundBody250(HttpFrom httpFrom, String goodsId, long isSubscribe, GenCallback from, JoinPoint joinPoint) {
    }

    static final void sendMsg_aroundBody26(HttpFrom httpFrom, String tel, String type, GenCallback from, JoinPoint joinPoint) {
    }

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
     * Body 0, for topicCommentPraise, with its int in second position.
     */
    static final void topicCommentPraise_aroundBody0(HttpFrom httpFrom, String commentId, int flag, GenCallback from, JoinPoint joinPoint) {
    }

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

    static final void workOrderEvaluate_aroundBody102(HttpFrom httpFrom, String orderId, String score, String content, GenCallback from, JoinPoint joinPoint) {
    }

    /**
     * Body 106 pairs with closure 107 and workOrderPlus.
     */
    static final void workOrderPlus_aroundBody106(HttpFrom httpFrom, String orderId, String content, String images, GenCallback from, JoinPoint joinPoint) {
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs and
        // the original Throwable is thrown unchanged. At each call T is inferred as
        // RuntimeException, so callers need no throws clause. The RuntimeException return type is
        // never produced. It only lets callers write throw rethrow$(...), so the compiler treats
        // the catch block as ending there.
        throw (T) thrown;
    }

    /**
     * Builds every StaticPart once, joinPoint0 to joinPoint149 in order, and is called only from
     * the static initializer. Each entry must describe its method exactly. It needs the name, a
     * colon-joined parameter-type list, a matching colon-joined name list, an exceptions string
     * and the return type.
     */
    private static void initJoinPoints() {
        // The Factory records "HttpApi.java" and HttpApi.class as the source and declaring type of
        // every static part it makes.
        Factory factory = new Factory("HttpApi.java", HttpApi.class);
        // exec is the join-point kind given to every static part. from and callback are the two
        // class names spliced into each parameter-type string.
        String exec = "method-execution", from = "com.velriria.horoysdk.framework.http.HttpFrom", callback = "com.velriria.horoysdk.framework.http.GenCallback";
        // Worked example: the type string becomes the HttpFrom name, java.lang.String, int and the
        // GenCallback name, joined by colons. That is four entries, matching the four names form,
        // topicId, status and callback. Modifiers "9" is the sum of public (1) and static (8) in
        // java.lang.reflect.Modifier terms, and each method here is both.
        joinPoint0 = factory.makeSJP(exec, factory.makeMethodSig("9", "topicCommentPraise", HttpApi.class, from + ":java.lang.String:int:" + callback, "form:topicId:status:callback", "", "void"), 551);
        joinPoint1 = factory.makeSJP(exec, factory.makeMethodSig("9", "getTopicCommentDetail", HttpApi.class, from + ":int:int:java.lang.String:" + callback, "form:page:items:id:callback", "", "void"), 560);
        joinPoint2 = factory.makeSJP(exec, factory.makeMethodSig("9", "topicComment", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "form:content:imgId:videoId:topicId:status:where:callback", "", "void"), 569);
        joinPoint3 = factory.makeSJP(exec, factory.makeMethodSig("9", "postPropertySuggest", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "form:name:phone:address:constactAddress:content:typeId:projectCode:imgId:callback", "", "void"), 578);
        joinPoint4 = factory.makeSJP(exec, factory.makeMethodSig("9", "postAppSuggest", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "form:content:imgId:callback", "", "void"), 587);
        joinPoint5 = factory.makeSJP(exec, factory.makeMethodSig("9", "getSuggestMatterTypes", HttpApi.class, from + ":java.lang.String:" + callback, "form:projectCode:callback", "", "void"), 596);
        // Both getMyHouseList overloads are registered under one name. This static part lists
        // three Strings and joinPoint8 lists one, which is all that tells them apart.
        joinPoint6 = factory.makeSJP(exec, factory.makeMethodSig("9", "getMyHouseList", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "form:projectCode:phone:isDefault:callback", "", "void"), 609);
        joinPoint7 = factory.makeSJP(exec, factory.makeMethodSig("9", "setSipCall", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "form:tel:type:callback", "", "void"), 618);
        joinPoint8 = factory.makeSJP(exec, factory.makeMethodSig("9", "getMyHouseList", HttpApi.class, from + ":java.lang.String:" + callback, "form:projectCode:callback", "", "void"), 630);
        joinPoint9 = factory.makeSJP(exec, factory.makeMethodSig("9", "getUserData", HttpApi.class, from + ":" + callback, "form:callback", "", "void"), 639);
        joinPoint10 = factory.makeSJP(exec, factory.makeMethodSig("9", "modifyUserInfo", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "form:imgAvatar:sex:email:callback", "", "void"), 648);
        joinPoint11 = factory.makeSJP(exec, factory.makeMethodSig("9", "houseOp", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "form:keyWord:opType:callback", "", "void"), 657);
        joinPoint12 = factory.makeSJP(exec, factory.makeMethodSig("9", "setDefaultHouse", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "form:houseId:houseType:setType:callback", "", "void"), 666);
        joinPoint13 = factory.makeSJP(exec, factory.makeMethodSig("9", "sendMsg", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "form:mobile:template:callback", "", "void"), 675);
        joinPoint14 = factory.makeSJP(exec, factory.makeMethodSig("9", "getTopicReplyList", HttpApi.class, from + ":java.lang.String:int:int:java.lang.String:" + callback, "form:type:page:items:msgTimeFrom:callback", "", "void"), 684);
        joinPoint15 = factory.makeSJP(exec, factory.makeMethodSig("9", "postTopicMessageReadStatus", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "form:ids:readStatus:callback", "", "void"), 693);
        joinPoint16 = factory.makeSJP(exec, factory.makeMethodSig("9", "getMyOrderList", HttpApi.class, from + ":java.lang.String:int:int:" + callback, "form:projectCode:page:items:callback", "", "void"), 702);
        joinPoint17 = factory.makeSJP(exec, factory.makeMethodSig("9", "deleteTopic", HttpApi.class, from + ":java.lang.String:" + callback, "form:topicId:callback", "", "void"), 711);
        joinPoint18 = factory.makeSJP(exec, factory.makeMethodSig("9", "getHomeData", HttpApi.class, from + ":java.lang.String:" + callback, "form:projectCode:callback", "", "void"), 720);
        joinPoint19 = factory.makeSJP(exec, factory.makeMethodSig("9", "getTopicList", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:int:int:" + callback, "form:type:keyWords:province:city:district:page:items:callback", "", "void"), 729);
        joinPoint20 = factory.makeSJP(exec, factory.makeMethodSig("9", "getArticleReleaseList", HttpApi.class, from + ":int:java.lang.String:java.lang.String:" + callback, "form:status:projectCode:phone:callback", "", "void"), 738);
        joinPoint21 = factory.makeSJP(exec, factory.makeMethodSig("9", "getPayHistory", HttpApi.class, from + ":int:int:java.lang.String:" + callback, "form:page:items:projectCode:callback", "", "void"), 747);
        joinPoint22 = factory.makeSJP(exec, factory.makeMethodSig("9", "getMessageList", HttpApi.class, from + ":int:int:java.lang.String:" + callback, "form:page:items:projectCode:callback", "", "void"), 756);
        joinPoint23 = factory.makeSJP(exec, factory.makeMethodSig("9", "postMessageReadStatus", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "form:id:readStatus:projectCode:userId:callback", "", "void"), 765);
        // From here the name lists begin with "from" rather than "form", following the parameter
        // name those methods use.
        joinPoint24 = factory.makeSJP(exec, factory.makeMethodSig("9", "getProjectList", HttpApi.class, from + ":java.lang.String:" + callback, "from:token:callback", "", "void"), 778);
        joinPoint25 = factory.makeSJP(exec, factory.makeMethodSig("9", "getHouseList", HttpApi.class, from + ":int:java.lang.String:java.lang.String:" + callback, "from:type:houseId:token:callback", "", "void"), 791);
        joinPoint26 = factory.makeSJP(exec, factory.makeMethodSig("9", "getSearchCompanyList", HttpApi.class, from + ":int:int:java.lang.String:java.lang.String:" + callback, "from:pageSize:pageNo:tenantName:token:callback", "", "void"), 804);
        joinPoint27 = factory.makeSJP(exec, factory.makeMethodSig("9", "getSearchHouseList", HttpApi.class, from + ":int:int:java.lang.String:java.lang.String:" + callback, "from:pageSize:pageNo:houseName:token:callback", "", "void"), 817);
        joinPoint28 = factory.makeSJP(exec, factory.makeMethodSig("9", "getHouseListByUser", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:projName:token:callback", "", "void"), 830);
        joinPoint29 = factory.makeSJP(exec, factory.makeMethodSig("9", "getFee", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:token:houseCode:month:callback", "", "void"), 843);
        joinPoint30 = factory.makeSJP(exec, factory.makeMethodSig("9", "getPrepayBalance", HttpApi.class, from + ":java.lang.String:" + callback, "from:houseCode:callback", "", "void"), 856);
        joinPoint31 = factory.makeSJP(exec, factory.makeMethodSig("9", "getCarHistory", HttpApi.class, from + ":java.lang.String:int:" + callback, "from:carNo:dataType:callback", "", "void"), 872);
        // java.lang.Integer here, not int, because type is a boxed @Opt parameter.
        joinPoint32 = factory.makeSJP(exec, factory.makeMethodSig("9", "getTopicListOther", HttpApi.class, from + ":java.lang.Integer:int:int:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:type:index:pageSize:commonity:uid:token:callback", "", "void"), 885);
        joinPoint33 = factory.makeSJP(exec, factory.makeMethodSig("9", "getCurScore", HttpApi.class, from + ":java.lang.String:" + callback, "from:token:callback", "", "void"), 905);
        joinPoint34 = factory.makeSJP(exec, factory.makeMethodSig("9", "getPassInfo", HttpApi.class, from + ":java.lang.Integer:java.lang.String:java.lang.String:" + callback, "from:type:token:houseId:callback", "", "void"), 918);
        joinPoint35 = factory.makeSJP(exec, factory.makeMethodSig("9", "getLockDevList", HttpApi.class, from + ":java.lang.String:" + callback, "from:houseId:callback", "", "void"), 931);
        joinPoint36 = factory.makeSJP(exec, factory.makeMethodSig("9", "getParkList", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 944);
        joinPoint37 = factory.makeSJP(exec, factory.makeMethodSig("9", "getWxPayData", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.Integer:" + callback, "from:outTradeNo:houseId:payType:totalFee:userId:payTradeNo:payTitle:memCardCode:payProjectId:ipAddress:tradeSourceType:flag:callback", "", "void"), 963);
        joinPoint38 = factory.makeSJP(exec, factory.makeMethodSig("9", "getAlipayData", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.Integer:" + callback, "from:outTradeNo:houseId:payType:totalFee:userId:payTradeNo:payTitle:memCardCode:payProjectId:ipAddress:tradeSourceType:flag:callback", "", "void"), 992);
        joinPoint39 = factory.makeSJP(exec, factory.makeMethodSig("9", "getAnnoList", HttpApi.class, from + ":java.lang.String:int:int:" + callback, "from:token:index:pageSize:callback", "", "void"), 1008);
        joinPoint40 = factory.makeSJP(exec, factory.makeMethodSig("9", "createReleaseInfo", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.util.List:" + callback, "from:title:contents:category:publicReason:linkman:mobile:recommendMobile:type:uid:token:recommendCityId:list:callback", "", "void"), 1025);
        joinPoint41 = factory.makeSJP(exec, factory.makeMethodSig("9", "getArticleReleaseCategorys", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 1050);
        joinPoint42 = factory.makeSJP(exec, factory.makeMethodSig("9", "getArticleReleaseDealInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:token:callback", "", "void"), 1063);
        joinPoint43 = factory.makeSJP(exec, factory.makeMethodSig("9", "getArticleReleaseInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:token:callback", "", "void"), 1076);
        joinPoint44 = factory.makeSJP(exec, factory.makeMethodSig("9", "cancelArticleRelease", HttpApi.class, from + ":java.lang.String:" + callback, "from:token:callback", "", "void"), 1089);
        joinPoint45 = factory.makeSJP(exec, factory.makeMethodSig("9", "articleReleaseConfirm", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:token:id:callback", "", "void"), 1102);
        joinPoint46 = factory.makeSJP(exec, factory.makeMethodSig("9", "requestIdentification", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:authenType:name:mobile:authenCode:projCode:houseCode:buildCode:unitId:roomId:token:userId:callback", "", "void"), 1115);
        joinPoint47 = factory.makeSJP(exec, factory.makeMethodSig("9", "getSysConfig", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:sign:userId:callback", "", "void"), 1135);
        // A chained assignment stores one StaticPart in both joinPoint48 and ajc$tjp_48.
        // getBillOrder reads the latter.
        joinPoint48 = ajc$tjp_48 = factory.makeSJP(exec, factory.makeMethodSig("9", "getBillOrder", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.util.List:" + callback, "from:userId:houseId:communityId:token:paymentMoneyModels:callback", "", "void"), 1148);
        joinPoint49 = ajc$tjp_49 = factory.makeSJP(exec, factory.makeMethodSig("9", "verifyCarNo", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:houseId:carNo:carType:callback", "", "void"), 1171);
        joinPoint50 = ajc$tjp_50 = factory.makeSJP(exec, factory.makeMethodSig("9", "registerCar", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:houseId:carNo:userId:parkingPlaceNo:address:callback", "", "void"), 1189);
        joinPoint51 = ajc$tjp_51 = factory.makeSJP(exec, factory.makeMethodSig("9", "workOrderEvaluate", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:custId:workOrderId:content:callback", "", "void"), 1205);
        joinPoint52 = ajc$tjp_52 = factory.makeSJP(exec, factory.makeMethodSig("9", "workOrderCancel", HttpApi.class, from + ":java.lang.String:" + callback, "from:workOrderId:callback", "", "void"), 1219);
        joinPoint53 = ajc$tjp_53 = factory.makeSJP(exec, factory.makeMethodSig("9", "workOrderPlus", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:custId:workOrderId:contactInfo:callback", "", "void"), 1233);
        joinPoint54 = ajc$tjp_54 = factory.makeSJP(exec, factory.makeMethodSig("9", "getTopicMsgReadStatus", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 1247);
        joinPoint55 = ajc$tjp_55 = factory.makeSJP(exec, factory.makeMethodSig("9", "updateTopicMsg", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 1264);
        joinPoint56 = ajc$tjp_56 = factory.makeSJP(exec, factory.makeMethodSig("9", "findPassword", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:mobile:verifyCode:password:tpassword:callback", "", "void"), 1278);
        joinPoint57 = ajc$tjp_57 = factory.makeSJP(exec, factory.makeMethodSig("9", "switchHouse", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:houseId:userId:infoId:callback", "", "void"), 1293);
        joinPoint58 = ajc$tjp_58 = factory.makeSJP(exec, factory.makeMethodSig("9", "getMsgCount", HttpApi.class, from + ":java.lang.String:" + callback, "from:houseId:callback", "", "void"), 1308);
        joinPoint59 = ajc$tjp_59 = factory.makeSJP(exec, factory.makeMethodSig("9", "applyHouseMortgage", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:houseId:userName:identityNo:phone:bankId:loanAmount:loanTerm:inCome:job:company:address:spouseMobile:callback", "", "void"), 1323);
        joinPoint60 = ajc$tjp_60 = factory.makeSJP(exec, factory.makeMethodSig("9", "getBankType", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 1344);
        // Exceptions string "java.lang.Throwable" because getRepairServiceType declares throws
        // Throwable. Static parts for methods without a throws clause pass "".
        joinPoint61 = ajc$tjp_61 = factory.makeSJP(exec, factory.makeMethodSig("9", "getRepairServiceType", HttpApi.class, from + ":java.lang.String:" + callback, "from:bankId:callback", "java.lang.Throwable", "void"), 1359);
        joinPoint62 = ajc$tjp_62 = factory.makeSJP(exec, factory.makeMethodSig("9", "getMorygageOrderInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:houseApplyId:callback", "", "void"), 1373);
        // java.util.ArrayList rather than java.util.List, matching postRepairReport's declared
        // imageId type.
        joinPoint63 = ajc$tjp_63 = factory.makeSJP(exec, factory.makeMethodSig("9", "postRepairReport", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.util.ArrayList:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:houseId:communityId:userId:typeCode:productid:imageId:desc:userName:userPhone:userAddress:orderTime:proType:orderChannel:callback", "", "void"), 1388);
        joinPoint64 = ajc$tjp_64 = factory.makeSJP(exec, factory.makeMethodSig("9", "postHouseTrusteeship", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:houseId:userName:identityNo:phone:bankId:loanAmount:loanTerm:inCome:job:company:address:houseNo:spouseMobile:callback", "", "void"), 1410);
        joinPoint65 = ajc$tjp_65 = factory.makeSJP(exec, factory.makeMethodSig("9", "getHouseTrusteeshipInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:houseDealId:callback", "", "void"), 1432);
        joinPoint66 = ajc$tjp_66 = factory.makeSJP(exec, factory.makeMethodSig("9", "getButlerInfo", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:houseId:communityId:callback", "", "void"), 1446);
        joinPoint67 = ajc$tjp_67 = factory.makeSJP(exec, factory.makeMethodSig("9", "postBulterEvalute", HttpApi.class, from + ":java.lang.String:int:" + callback, "from:userId:evaluate:callback", "", "void"), 1460);
        joinPoint68 = ajc$tjp_68 = factory.makeSJP(exec, factory.makeMethodSig("9", "topicCollect", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:topicId:userId:callback", "", "void"), 1477);
        joinPoint69 = ajc$tjp_69 = factory.makeSJP(exec, factory.makeMethodSig("9", "topicBelaud", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:topicId:userId:operateSign:callback", "", "void"), 1493);
        joinPoint70 = ajc$tjp_70 = factory.makeSJP(exec, factory.makeMethodSig("9", "getTopicCommentList", HttpApi.class, from + ":java.lang.String:java.lang.String:int:java.lang.String:java.lang.String:" + callback, "from:topicId:houseId:type:pageNo:startRowId:callback", "", "void"), 1508);
        joinPoint71 = ajc$tjp_71 = factory.makeSJP(exec, factory.makeMethodSig("9", "getTopicUnreadMsg", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 1527);
        joinPoint72 = ajc$tjp_72 = factory.makeSJP(exec, factory.makeMethodSig("9", "getTopicDetail", HttpApi.class, from + ":java.lang.String:" + callback, "from:topicId:callback", "", "void"), 1541);
        joinPoint73 = ajc$tjp_73 = factory.makeSJP(exec, factory.makeMethodSig("9", "getCommunityActivityList", HttpApi.class, from + ":java.lang.String:int:int:" + callback, "from:userId:communityId:cityId:callback", "", "void"), 1554);
        // From here the second name in each chain is a field named after the request, through
        // carListPoint at joinPoint98.
        joinPoint74 = activityInfoPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getCommunityActivityInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:activityId:callback", "", "void"), 1574);
        joinPoint75 = activityEnrollPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "communityActivityEnroll", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:int:" + callback, "from:activityId:name:phone:idCard:company:position:remark:extraOne:extraTwo:extraThree:salon:callback", "", "void"), 1612);
        joinPoint76 = myEnrollPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "communityActivityMyEnroll", HttpApi.class, from + ":java.lang.String:java.lang.String:int:int:" + callback, "from:userId:activityId:pageNum:pageSize:callback", "", "void"), 1646);
        joinPoint77 = activityCommentPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "communityActivityComment", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:activityId:content:userName:userPhone:userAvatar:callback", "", "void"), 1674);
        joinPoint78 = enrollDetailPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getCommunityActivityEnrollInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:enrollId:callback", "", "void"), 1699);
        joinPoint79 = deleteTopicCommentPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "deleteTopicComment", HttpApi.class, from + ":java.lang.String:" + callback, "from:commentId:callback", "", "void"), 1717);
        joinPoint80 = otherUserInfoPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getOtherUserInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:userId:callback", "", "void"), 1735);
        joinPoint81 = introduceUrlPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getWebIntroduceUrl", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:projectId:appId:callback", "", "void"), 1754);
        joinPoint82 = workOrderDetailPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getWorkOrderDetail", HttpApi.class, from + ":java.lang.String:" + callback, "from:workOrderId:callback", "", "void"), 1775);
        joinPoint83 = houseListBubblePoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getHouseListBubble", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 1790);
        joinPoint84 = companyFloorsPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getCompanyFloors", HttpApi.class, from + ":java.lang.String:" + callback, "from:companyId:callback", "", "void"), 1807);
        joinPoint85 = topicTypePoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getTopicType", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 1822);
        joinPoint86 = brilliantCommentPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getBrilliantComment", HttpApi.class, from + ":java.lang.String:java.lang.String:int:int:" + callback, "from:topicId:index:start:pageSize:callback", "", "void"), 1838);
        joinPoint87 = accessQrPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getAccessQrInfo", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:communityId:buildingId:houseId:unitId:name:phone:inviteDate:remark:callback", "", "void"), 1859);
        joinPoint88 = shareSmsPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "sendShareSms", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:communityId:buildingId:houseId:unitId:email:name:phone:visitorTime:callback", "", "void"), 1883);
        joinPoint89 = createTopicPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "createTopic", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:int:java.lang.String:" + callback, "from:content:title:pictures:videoCover:longitude:latitude:tagId:closed:ownerId:callback", "", "void"), 1907);
        joinPoint90 = satisfyScorePoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getSatisfyScore", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 1934);
        joinPoint91 = createSatisfyScorePoint = factory.makeSJP(exec, factory.makeMethodSig("9", "createSatisfyScore", HttpApi.class, from + ":int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.util.List:" + callback, "from:projectId:workOrderId:appId:ownerId:mobile:remark:questions:callback", "java.lang.Throwable", "void"), 1960);
        joinPoint92 = uploadVisitLogPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "uploadVisitLog", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:companyId:qrText:type:callback", "", "void"), 1987);
        joinPoint93 = carRechargeInfoPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getCarRechargeInfo", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:carNo:communityId:callback", "", "void"), 2009);
        joinPoint94 = deleteCarPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "deleteCar", HttpApi.class, from + ":java.lang.String:" + callback, "from:id:callback", "", "void"), 2030);
        joinPoint95 = createRechargeOrderPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "createRechargeOrder", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:carNo:communityId:areaId:month:callback", "java.lang.Throwable", "void"), 2056);
        joinPoint96 = createRechargeOrderV2Point = factory.makeSJP(exec, factory.makeMethodSig("9", "createRechargeOrderV2", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:carNo:communityId:areaId:month:callback", "", "void"), 2081);
        joinPoint97 = tempCarInfoPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getTempCarInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:id:callback", "", "void"), 2107);
        joinPoint98 = carListPoint = factory.makeSJP(exec, factory.makeMethodSig("9", "getCarList", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 2126);
        // From here the second name is a Tjp field, from carPayRatesTjp through homeActivitysTjp
        // at joinPoint124.
        joinPoint99 = carPayRatesTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getCarPayRates", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:proj_code:room_code:callback", "", "void"), 2146);
        joinPoint100 = prePayOrderTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "createPrePayOrder", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:csrf_code:fees_type:callback", "", "void"), 2163);
        joinPoint101 = feeInfoTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getFeeInfo", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:orderNo:gate_code:callback", "", "void"), 2174);
        joinPoint102 = doorEKeyTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getDoorEKey", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:deviceID:userID:callback", "", "void"), 2189);
        joinPoint103 = myCouponListTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getMyCouponList", HttpApi.class, from + ":int:int:" + callback, "from:pageNum:pageSize:callback", "java.lang.Throwable", "void"), 2204);
        // long, matching couponId in confirmCouponOrder. The exceptions string is
        // java.lang.Throwable for its throws clause.
        joinPoint104 = confirmCouponOrderTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "confirmCouponOrder", HttpApi.class, from + ":java.lang.String:java.lang.String:long:java.lang.String:" + callback, "from:telphone:carNo:couponId:orderMoney:callback", "java.lang.Throwable", "void"), 2214);
        joinPoint105 = couponDetailTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getCouponDetail", HttpApi.class, from + ":java.lang.String:" + callback, "from:ticketNo:callback", "java.lang.Throwable", "void"), 2223);
        joinPoint106 = secKillDetailTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getSecKillDetail", HttpApi.class, from + ":java.lang.String:" + callback, "from:skId:callback", "", "void"), 2230);
        joinPoint107 = secKillOrderListTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getSecKillOrderList", HttpApi.class, from + ":int:int:java.lang.String:" + callback, "from:pageNum:pageSize:skId:callback", "", "void"), 2241);
        joinPoint108 = secKillOrderInfoTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getSecKillOrderInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:orderId:callback", "", "void"), 2254);
        joinPoint109 = secKillCancelOrderTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "secKillCancelOrder", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:orderId:reason:callback", "", "void"), 2265);
        joinPoint110 = secKillConfirmReceivedTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "secKillConfirmReceived", HttpApi.class, from + ":java.lang.String:" + callback, "from:orderId:callback", "", "void"), 2276);
        joinPoint111 = secKillOrderPayChannelTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "secKillOrderPayChannel", HttpApi.class, from + ":java.lang.String:" + callback, "from:skId:callback", "", "void"), 2287);
        joinPoint112 = secKillCreateOrderTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "secKillCreateOrder", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:skId:name:phone:address:remark:callback", "", "void"), 2298);
        joinPoint113 = ccbH5UrlTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getCcbH5Url", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 2309);
        joinPoint114 = skCouponTitleTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getSKCouponTitle", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 2322);
        joinPoint115 = skCouponListTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getSKCouponList", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:tabId:provice:city:area:keywords:shopId:callback", "", "void"), 2335);
        joinPoint116 = skCouponInfoTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getSKCouponInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:skId:callback", "", "void"), 2346);
        joinPoint117 = normalCouponInfoTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getNormalCouponInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:skId:callback", "", "void"), 2361);
        joinPoint118 = couponTakeTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "couponTake", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:skId:shopId:orderId:callback", "", "void"), 2372);
        joinPoint119 = mySKCouponListTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getMySKCouponList", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:idCard:tabId:callback", "", "void"), 2384);
        joinPoint120 = mySKCouponInfoTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getMySKCouponInfo", HttpApi.class, from + ":java.lang.String:" + callback, "from:orderId:callback", "", "void"), 2395);
        joinPoint121 = skCouponCompanyCommentListTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getSKCouponCompanyCommentList", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:orderId:couponId:id_card:callback", "", "void"), 2406);
        joinPoint122 = postSKCouponCommentTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "postSKCouponComment", HttpApi.class, from + ":java.lang.String:int:int:java.lang.String:java.lang.String:java.util.List:" + callback, "from:id_card:order_score:interest_score:orderNo:description:list:callback", "", "void"), 2417);
        joinPoint123 = mySKCouponCommentTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getMySKCouponComment", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:idCard:tabId:callback", "", "void"), 2433);
        joinPoint124 = homeActivitysTjp = factory.makeSJP(exec, factory.makeMethodSig("9", "getHomeActivitys", HttpApi.class, from + ":java.lang.String:" + callback, "from:projCode:callback", "", "void"), 2444);
        // From here to the end the second name is ajc$tjp_125 through ajc$tjp_149, the fields read
        // by the methods that call around.
        joinPoint125 = ajc$tjp_125 = factory.makeSJP(exec, factory.makeMethodSig("9", "secKillStartRemind", HttpApi.class, from + ":java.lang.String:long:" + callback, "from:seckillId:remindBeginTomestamp:callback", "", "void"), 2461);
        joinPoint126 = ajc$tjp_126 = factory.makeSJP(exec, factory.makeMethodSig("9", "getCouponList", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:shopId:couponId:callback", "", "void"), 2489);
        joinPoint127 = ajc$tjp_127 = factory.makeSJP(exec, factory.makeMethodSig("9", "getGoodClassify", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 2501);
        joinPoint128 = ajc$tjp_128 = factory.makeSJP(exec, factory.makeMethodSig("9", "getSkCouponTakeUsers", HttpApi.class, from + ":java.lang.String:int:" + callback, "from:seckillId:limit:callback", "", "void"), 2515);
        joinPoint129 = ajc$tjp_129 = factory.makeSJP(exec, factory.makeMethodSig("9", "getFuncs", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:type:appType:callback", "", "void"), 2533);
        joinPoint130 = ajc$tjp_130 = factory.makeSJP(exec, factory.makeMethodSig("9", "getAllFuncs", HttpApi.class, from + ":java.lang.String:" + callback, "from:userId:callback", "", "void"), 2545);
        joinPoint131 = ajc$tjp_131 = factory.makeSJP(exec, factory.makeMethodSig("9", "postCustomFunc", HttpApi.class, from + ":java.lang.String:java.util.List:" + callback, "from:phoneNumber:list:callback", "", "void"), 2557);
        joinPoint132 = ajc$tjp_132 = factory.makeSJP(exec, factory.makeMethodSig("9", "getMyIntegrals", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 2571);
        joinPoint133 = ajc$tjp_133 = factory.makeSJP(exec, factory.makeMethodSig("9", "getIntegralExchange", HttpApi.class, from + ":java.lang.String:int:int:" + callback, "from:userId:pageNo:pageSize:callback", "", "void"), 2583);
        joinPoint134 = ajc$tjp_134 = factory.makeSJP(exec, factory.makeMethodSig("9", "getShareInfo", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:" + callback, "from:userId:sourceId:sourceType:callback", "", "void"), 2599);
        joinPoint135 = ajc$tjp_135 = factory.makeSJP(exec, factory.makeMethodSig("9", "saveShareRecord", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:userId:shareBodyId:callback", "", "void"), 2611);
        joinPoint136 = ajc$tjp_136 = factory.makeSJP(exec, factory.makeMethodSig("9", "getIntegrelRules", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 2628);
        joinPoint137 = ajc$tjp_137 = factory.makeSJP(exec, factory.makeMethodSig("9", "postIntegral", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:userId:ruleCode:callback", "", "void"), 2640);
        joinPoint138 = ajc$tjp_138 = factory.makeSJP(exec, factory.makeMethodSig("9", "getMineInfo", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 2652);
        // Twelve java.lang.String entries, then java.lang.Integer for communityId, matching
        // EBankPay's parameters.
        joinPoint139 = ajc$tjp_139 = factory.makeSJP(exec, factory.makeMethodSig("9", "EBankPay", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.Integer:" + callback, "from:custName:mbePhone:roomId:orderName:actualPrice:mbeCertId:amountExp:payDate:orderNo:tranSeqs:payKey:communityId:callback", "", "void"), 2670);
        joinPoint140 = ajc$tjp_140 = factory.makeSJP(exec, factory.makeMethodSig("9", "getHomeServiceType", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 2690);
        joinPoint141 = ajc$tjp_141 = factory.makeSJP(exec, factory.makeMethodSig("9", "getHomeServiceEquipment", HttpApi.class, from + ":java.lang.String:" + callback, "from:parentId:callback", "", "void"), 2706);
        joinPoint142 = ajc$tjp_142 = factory.makeSJP(exec, factory.makeMethodSig("9", "postHomeServiceOrder", HttpApi.class, from + ":java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:" + callback, "from:itemId:itemName:account:contact:contactTel:remark:supplierId:callback", "", "void"), 2723);
        joinPoint143 = ajc$tjp_143 = factory.makeSJP(exec, factory.makeMethodSig("9", "postReportServicesType", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:serviceType:localId:callback", "", "void"), 2738);
        joinPoint144 = ajc$tjp_144 = factory.makeSJP(exec, factory.makeMethodSig("9", "postPayFaild", HttpApi.class, from + ":java.lang.String:" + callback, "from:orderId:callback", "", "void"), 2750);
        joinPoint145 = ajc$tjp_145 = factory.makeSJP(exec, factory.makeMethodSig("9", "getFacePassImag", HttpApi.class, from + ":java.lang.String:" + callback, "from:userId:callback", "", "void"), 2762);
        joinPoint146 = ajc$tjp_146 = factory.makeSJP(exec, factory.makeMethodSig("9", "submitFacePassImag", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:userId:faceImg:callback", "", "void"), 2778);
        joinPoint147 = ajc$tjp_147 = factory.makeSJP(exec, factory.makeMethodSig("9", "deleteFacePassImag", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:userId:faceId:callback", "", "void"), 2790);
        joinPoint148 = ajc$tjp_148 = factory.makeSJP(exec, factory.makeMethodSig("9", "remoteOpenDoor", HttpApi.class, from + ":java.lang.String:java.lang.String:" + callback, "from:userId:doorGroupId:callback", "", "void"), 2806);
        // Last static part, for guardServiceInfo. Once this line has run, every field a request
        // method reads holds a built StaticPart.
        joinPoint149 = ajc$tjp_149 = factory.makeSJP(exec, factory.makeMethodSig("9", "guardServiceInfo", HttpApi.class, from + ":" + callback, "from:callback", "", "void"), 2821);
    }
}
