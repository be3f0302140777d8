package com.android.horoy.horoycommunity.net;

import android.support.annotation.Keep;
import com.android.horoy.horoycommunity.model.AccessControlResult;
import com.android.horoy.horoycommunity.model.AddCarResult;
import com.android.horoy.horoycommunity.model.AliPayResult;
import com.android.horoy.horoycommunity.model.AnnouncementCenterResult;
import com.android.horoy.horoycommunity.model.ApplyReleaseModel;
import com.android.horoy.horoycommunity.model.AuditStatusResult;
import com.android.horoy.horoycommunity.model.AuthenticationHouseResult;
import com.android.horoy.horoycommunity.model.AuthenticationResult;
import com.android.horoy.horoycommunity.model.CarHistoryRecordResult;
import com.android.horoy.horoycommunity.model.CategoryListResult;
import com.android.horoy.horoycommunity.model.CommunitySubclassResult;
import com.android.horoy.horoycommunity.model.CompanyResult;
import com.android.horoy.horoycommunity.model.GetAccessKeyResult;
import com.android.horoy.horoycommunity.model.GetPrepaymentResult;
import com.android.horoy.horoycommunity.model.HouseResult;
import com.android.horoy.horoycommunity.model.MineHouseListResult;
import com.android.horoy.horoycommunity.model.PayBillResult;
import com.android.horoy.horoycommunity.model.ReleaseDetailsResult;
import com.android.horoy.horoycommunity.model.SatisfactionTypeResult;
import com.android.horoy.horoycommunity.model.SelectHouseResult;
import com.android.horoy.horoycommunity.model.SystemConfigResult;
import com.android.horoy.horoycommunity.model.WXPayResult;
import com.velriria.horoysdk.framework.annotation.Opt;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import java.util.List;

/**
 * 接口声明；请求由 {@link Post} 注解的切面发出，方法体为空。
 */
@Keep
public class HttpApi {

    /**
     * 获取业主认证的项目列表
     */
    @Post("ihome/user/chooseProject.do")
    public static void getProjectList(HttpFrom from, String token, GenCallback<AuthenticationResult> callback) {
    }

    /**
     * 按类型查询房屋列表
     */
    @Post("ihome/house/findByType.do")
    public static void getHouseList(HttpFrom from, int type, String houseId, String token, GenCallback<SelectHouseResult> callback) {
    }

    /**
     * 搜索租户名称列表查询
     */
    @Post("ihome/user/chooseTenant.do")
    public static void getSearchCompanyList(HttpFrom from, int pageSize, int pageNo, String tenantName, String token, GenCallback<CompanyResult> callback) {
    }

    /**
     * 搜索房屋模糊查询
     */
    @Post("ihome/user/chooseHouse.do")
    public static void getSearchHouseList(HttpFrom from, int pageSize, int pageNo, String houseName, String token, GenCallback<HouseResult> callback) {
    }

    /**
     * 用户房屋信息列表
     */
    @Post("ihome/home/houseListByUser.do")
    public static void getHouseListByUser(HttpFrom from, String projName, String token, GenCallback<MineHouseListResult> callback) {
    }

    /**
     * 查询账单
     */
    @Post("property/charge/getFee.do")
    public static void getFee(HttpFrom from, String token,String houseCode, String month, GenCallback<PayBillResult> callback) {
    }

    /**
     * 余额查询
     */
    @Post("property/charge/getPrepayBalance.do")
    public static void getPrepayBalance(HttpFrom from, String houseCode, GenCallback<GetPrepaymentResult> callback) {
    }

    /**
     * 获取车辆过车记录
     *
     * @param carNo    车牌号
     * @param dataType 时间范围类型
     */
    @Post("park/order/payHistory.do")
    public static void getCarHistory(HttpFrom from, String carNo, int dataType, GenCallback<CarHistoryRecordResult> callback) {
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
    }

    /**
     * 当前的积分制类型
     */
    @Post("ihome/satisfyScore/getCurrentScore.do")
    public static void getCurScore(HttpFrom from, String token, GenCallback<SatisfactionTypeResult> callback) {
    }

    /**
     * 我的通行证列表
     */
    @Post("ihome/access/mypass.do")
    public static void getPassInfo(HttpFrom from,@Opt Integer type, String token, String houseId, GenCallback<AccessControlResult> callback) {
    }

    /**
     * 智能门禁列表
     */
    @Post("ihome/home/guardList.do")
    public static void getLockDevList(HttpFrom from, String houseId, GenCallback<GetAccessKeyResult> callback) {
    }

    /**
     * 获取停车场配置信息列表
     */
    @Post("park/conf/parkList.do")
    public static void getParkList(HttpFrom from, GenCallback<AddCarResult> callback) {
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
    }

    /**
     * 放行分类列表
     */
    @Post("ihome/releasePass/getCategoryList.do")
    public static void getArticleReleaseCategorys(HttpFrom from, GenCallback<CategoryListResult> callback) {
    }

    /**
     * 放行申请的审核状态
     */
    @Post("ihome/releasePass/getPassDealInfo.do")
    public static void getArticleReleaseDealInfo(HttpFrom from, String token, GenCallback<AuditStatusResult> callback) {
    }

    /**
     * 放行详情
     */
    @Post("ihome/releasePass/getPassInfo.do")
    public static void getArticleReleaseInfo(HttpFrom from, String token, GenCallback<ReleaseDetailsResult> callback) {
    }

    /**
     * 取消放行申请
     */
    @Post("ihome/releasePass/cancelPassInfo.do")
    public static void cancelArticleRelease(HttpFrom from, String token, GenCallback<BaseResultModel> callback) {
    }

    /**
     * 业主确认放行
     */
    @Post("ihome/releasePass/ownerConfirm.do")
    public static void articleReleaseConfirm(HttpFrom from, String token, String id, GenCallback<BaseResultModel> callback) {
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
    }

    /**
     * 系统配置信息
     */
    @Post("sysconfig/getSysConfig.do")
    public static void getSysConfig(HttpFrom from, String sign, String userId, GenCallback<SystemConfigResult> callback) {
    }

}
