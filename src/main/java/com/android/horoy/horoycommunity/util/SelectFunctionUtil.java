package com.android.horoy.horoycommunity.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.ApplyReleaseDetailsActivity;
import com.android.horoy.horoycommunity.activity.CarListActivity;
import com.android.horoy.horoycommunity.activity.HousingTrustActivity;
import com.android.horoy.horoycommunity.activity.IntelligentEntranceGuardActivity;
import com.android.horoy.horoycommunity.activity.TelvozoGuardActivity;
import com.android.horoy.horoycommunity.activity.LoginActivity;
import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.MessageListFragmentActivity;
import com.android.horoy.horoycommunity.activity.MineSpaceActivity;
import com.android.horoy.horoycommunity.activity.NewIntelligentEntranceGuardActivity;
import com.android.horoy.horoycommunity.activity.OrderDetailsActivity;
import com.android.horoy.horoycommunity.activity.ReportRepairActivity;
import com.android.horoy.horoycommunity.activity.SatisfactionActivity;
import com.android.horoy.horoycommunity.activity.SatisfactionSurveyActivity;
import com.android.horoy.horoycommunity.activity.SmallLoanActivity;
import com.android.horoy.horoycommunity.event.TabSwitchEvent;
import com.android.horoy.horoycommunity.fragment.AllFunctionFragment;
import com.android.horoy.horoycommunity.fragment.ArticleReleaseListFragment;
import com.android.horoy.horoycommunity.fragment.CommunityActivityInfoFragment;
import com.android.horoy.horoycommunity.fragment.CommunityActivityListFragment;
import com.android.horoy.horoycommunity.fragment.CouponInfoFragment;
import com.android.horoy.horoycommunity.fragment.CouponListFragment;
import com.android.horoy.horoycommunity.fragment.HomeServiceFragment$Starter;
import com.android.horoy.horoycommunity.fragment.PayBillListFragment;
import com.android.horoy.horoycommunity.fragment.SKCommentListFragment;
import com.android.horoy.horoycommunity.fragment.SKCouponInfoFragment;
import com.android.horoy.horoycommunity.fragment.SKGoodsInfoFragment;
import com.android.horoy.horoycommunity.fragment.SKIndexFragment;
import com.android.horoy.horoycommunity.fragment.SKMyCouponInfoFragment;
import com.android.horoy.horoycommunity.fragment.SKMyCouponListFragment;
import com.android.horoy.horoycommunity.fragment.SKMyOrderInfoFragment;
import com.android.horoy.horoycommunity.fragment.SKMyOrderListIndexFragment;
import com.android.horoy.horoycommunity.fragment.SelectProjectListFragment;
import com.android.horoy.horoycommunity.fragment.SuggestionFragment;
import com.android.horoy.horoycommunity.fragment.TopicDetailFragment;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.CcbUrlResp;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.SatisfactionTypeResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.business.convenience_phone.fragment.ConveniencePhoneFragment$Starter;
import com.velriria.business.property_praise.fragment.PropertyPraiseListFragment$Starter;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择功能跳转
 */
public class SelectFunctionUtil {
    /**
     * Serves as both the list of supported function keys and the key-to-analytics-event map.
     * jumpToFunction refuses any key not present here. An empty value means the key is supported
     * but no event is recorded.
     */
    public static Map<String, String> functionEventIds = new HashMap<>();
    static {
        functionEventIds.put("Access", "door_lock");//门禁
        functionEventIds.put("PropertyOrder", "property_bill");//物业账单
        functionEventIds.put("Report", "repair");//报修
        functionEventIds.put("StopPayment", "parking_payment");//停车缴费
        functionEventIds.put("ServiceMobile", "service_mobile");//便民电话
        functionEventIds.put("Suggest", "suggest");//建议
        functionEventIds.put("PropertyRelease", "property_release");//物业放行条
        functionEventIds.put("PropertyLikes", "property_likes");//物业点赞
        functionEventIds.put("HouseTrusteeship", "house_trusteeship");//房产托管
        functionEventIds.put("Satisfaction", "satisfaction");//满意度调查
        functionEventIds.put("Questionnaire", "questionnaire");//问卷调查
        functionEventIds.put("HouseMortgage", "house_mortgage");//小额贷款
        functionEventIds.put("SeckillGoods", "seckill_goods");//秒杀商品
        functionEventIds.put("SeckillCoupons", "seckill_coupons");//秒杀优惠券
        // NormalCoupons has an empty event id, so it passes the support check but jumpToFunction
        // skips MobClick.recordEvent for it.
        functionEventIds.put("NormalCoupons", "");//优惠券
        functionEventIds.put("HryCCB", "hryCCB");//直销建行
        functionEventIds.put("HomeService", "home_service");//家政服务
        functionEventIds.put("All", "all");//全部
    }

    /**
     * Shorthand with no param map, so a Report jump made through it starts without a type extra.
     */
    public static void jumpToFunction(@NonNull final Context context, @Nullable BaseFragment baseFragment, String functionKey) {
        jumpToFunction(context, baseFragment, functionKey, null);
    }

    /**
     * Does nothing for a null context or an empty key. The param map is read only by the Report
     * case, for its "type" entry, and urlJump fills it with a deep link's query values. When
     * fragment is given it owns the auth check and the satisfaction request; otherwise the
     * resolved activity does.
     */
    public static void jumpToFunction(@NonNull final Context context, @Nullable final BaseFragment fragment, final String functionKey, final Map param) {
        if (context == null || StringUtils.isEmpty(functionKey)) {
            return;
        }
        L.i("jump function -> " + functionKey);
        if (functionKey.startsWith("http")) {
            BaseWebFragment.start(context, functionKey, "");
            return;
        } else if (functionKey.startsWith("app://")) {
            urlJump(context, functionKey);
            return;
        }
        // An unknown key shows a not-supported info toast and stops before any analytics or auth
        // work.
        if (!functionEventIds.containsKey(functionKey)) {
            To.showInfo("当前版本暂不支持此功能");
            return;
        }
        String eventId = functionEventIds.get(functionKey);
        // The event is recorded before the auth check, so it is counted whether or not that check
        // later passes.
        if (!StringUtils.isEmpty(eventId)) {
            MobClick.recordEvent(eventId);
        }
        //门禁不需要验证
        if (functionKey.equals("Access")) {
            // This return means Access never reaches checkAuth or the switch below.
            startEntranceGuard(context);
            return;
        }

        // checkAuth needs a BaseActivity. When the caller passes a non-BaseActivity context, the
        // top activity tracked by ActivityManager is used instead, and if there is none the jump
        // is dropped without a message.
        BaseActivity activity;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        } else {
            activity = (BaseActivity) ActivityManager.getInstance().getTopActivity();
        }
        if (activity == null) {
            return;
        }

        // Screens start only inside this callback and only when result is true; a false result
        // ends the jump with nothing shown by this method. Every case starts screens with the
        // original context, not with the resolved activity.
        AcM.getInstance().checkAuth(activity, fragment != null ? fragment : activity, functionKey, new AcM.CheckAuthCallback() {
            @Override
            public void onResult(boolean result) {
                if (!result) {
                    return;
                }
                switch (functionKey){
                    case "PropertyOrder":
                        // Many cases delegate to a static startAct on the target screen and pass
                        // the context as given.
                        PayBillListFragment.startAct(context);
                        break;
                    case "HouseMortgage":
                        Intent rems1 = new Intent(context, SmallLoanActivity.class);
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK or the platform throws. The same guard is
                        // repeated before each direct startActivity in this class.
                        if(!(context instanceof Activity)){
                            rems1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(rems1);
                        break;
                    case "Suggest":
                        SuggestionFragment.startAct(context, 0);
                        break;
                    case "ServiceMobile":
                        ConveniencePhoneFragment$Starter.startAct(context);
                        break;
                    case "PropertyLikes":
                        PropertyPraiseListFragment$Starter.startAct(context, false);
                        break;
                    case "HouseTrusteeship":
                        Intent trusteeship = new Intent(context, HousingTrustActivity.class);
                        if(!(context instanceof Activity)){
                            trusteeship.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(trusteeship);
                        break;
                    case "StopPayment":
                        Intent carIntent = new Intent(context, CarListActivity.class);
                        if(!(context instanceof Activity)){
                            carIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(carIntent);
                        break;
                    case "PropertyRelease":
                        ArticleReleaseListFragment.startAct(context);
                        break;
                    case "Access":
                        startEntranceGuard(context);
                        break;
                    case "Questionnaire":
                        // The survey URL ends with two path segments: the logged-in user's id (an
                        // empty segment when logged out) and the selected project code. For
                        // example, user 12 in project P01 gives a URL ending in /12/P01.
                        String url = "http://survey-test.example/wechat/new/home/index.html#/questionnaire/35/" + (AcM.getInstance().isLogin() ? AcM.getInstance().getUserInfo().getUserId() : "") + "/" + ProjectManager.getInstance().getSelectedProjectCode();
                        BaseWebFragment.start(context, url, "调查问卷");
                        break;
                    case "Report":
                        Intent r = new Intent(context, ReportRepairActivity.class);
                        // Only callers passing a param map with a type entry, such as a deep link
                        // carrying a type query value, set the type extra, and the value is stored
                        // as its toString form.
                        if (param != null && param.containsKey("type")) {
                            r.putExtra("type", param.get("type").toString());
                        }
                        if(!(context instanceof Activity)){
                            r.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(r);
                        break;
                    case "All":
                        AllFunctionFragment.startAct(context);
                        break;
                    case "SeckillGoods":
                        // SeckillGoods and SeckillCoupons share SKIndexFragment and differ only in
                        // this int argument: 1 here and 0 in the next case.
                        SKIndexFragment.startAct(context, 1);
                        break;
                    case "SeckillCoupons":
                        SKIndexFragment.startAct(context, 0);
                        break;
                    case "NormalCoupons":
                        CouponListFragment.startAct(context);
                        break;
                    case "Satisfaction":
                        // Asks the server for the current score before choosing a screen. The user
                        // id is sent as text, or "0" when logged out, and the request is tied to
                        // the fragment or to the resolved activity.
                        HttpApi.getCurScore(fragment != null ? fragment : activity, (AcM.getInstance().isLogin() ? AcM.getInstance().getUserInfo().getUserId() : 0) + "", new GenCallback() {
                            @Override
                            public void onResponse(Object o, int i) throws Exception {
                                handleSatisfaction((SatisfactionTypeResult) o, i);
                            }
                            @Override
                            public void onError(@Nullable Call call, @Nullable Exception e, int i) {
                                // On a failed request only an error toast appears and no screen is
                                // started.
                                To.showInfoRes(R.string.request_data_error);
                            }

                            public void handleSatisfaction(SatisfactionTypeResult result, int i) throws Exception {
                                // Code 10000 opens SatisfactionActivity with the returned result
                                // as the SatisfactionType extra, and -10000 opens the survey
                                // screen. Any other code starts nothing and shows nothing.
                                if (result.getCode() == 10000) {
                                    Intent r = new Intent(context, SatisfactionActivity.class);
                                    if(!(context instanceof Activity)){
                                        r.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    r.putExtra("SatisfactionType", result.getResult());
                                    context.startActivity(r);
                                } else if (result.getCode() == -10000) {
                                    Intent r = new Intent(context, SatisfactionSurveyActivity.class);
                                    if(!(context instanceof Activity)){
                                        r.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    context.startActivity(r);
                                }
                            }
                        });
                        break;
                    case "HomeService":
                        HomeServiceFragment$Starter.startAct(context);
                        break;
                    case "HryCCB":
                        // No owner is passed for this request. A null result only shows a toast.
                        // Otherwise the target activity is looked up by class name at run time; if
                        // that class is not in the app, the exception is caught, logged, and a
                        // not-supported toast is shown.
                        HttpApi.getCcbH5Url(null, new ToErrorCallback<CcbUrlResp>() {
                            @Override
                            public void onSuccess(@NonNull CcbUrlResp ccbUrlResp) {
                                if (ccbUrlResp.result == null) {
                                    To.showInfo("直销银行数据未获取");
                                } else {
                                    try {
                                        Intent ccbIntent = new Intent(context, Class.forName("com.ccb.companybank.CCBMainActivity"));
                                        // postParam is appended to postUrl as its query string, so
                                        // url a with param b=1 becomes a?b=1.
                                        ccbIntent.putExtra("postUrl", ccbUrlResp.result.postUrl + "?" + ccbUrlResp.result.postParam);
                                        context.startActivity(ccbIntent);
                                    } catch (Exception e) {
                                        L.e(e);
                                        To.showInfo("本应用不支持建行功能");
                                    }
                                }
                            }
                        });
                        break;
                    default:
                        // Reached only by a key that is listed in functionEventIds but has no case
                        // in this switch.
                        To.showInfo("此功能正在开发中，敬请期待~");
                        break;
                }
            }
        });
    }

    /**
     * url 跳转。
     * 例如: app://ihome/home?RepairType=2下 ：  host = ihome , path = /home , query = RepairType=2下
     */
    public static void urlJump(Context context, String url) {
        // Any exception, such as a malformed URI or a link with no host, is logged and swallowed.
        // Steps already taken before it, such as starting MainActivity, are not undone.
        try {
            // Logged-out users are sent to login with every other activity finished, and the link
            // itself is dropped rather than replayed after login.
            if (!AcM.getInstance().isLogin()) {
                LoginActivity.startMe(context);
                ActivityManager.getInstance().finishOthers(LoginActivity.class);
                return;
            }
            // MainActivity is started first, so the screen the link opens is started after it.
            if (!ActivityManager.getInstance().hasMainActivity()) {
                Intent mainIntent = new Intent(context, MainActivity.class);
                if(!(context instanceof Activity)){
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(mainIntent);
            }
            url = url.trim();
            // A trimmed http link opens as a web page with a fixed title and skips all tab and
            // detail handling.
            if (url.startsWith("http")) {
                BaseWebFragment.start(context, url, "活动详情");
                return;
            } else if (url.startsWith("app")) {
                // Only links whose host is ihome are handled; links with any other host do
                // nothing.
                URI uri = new URI(url);
                if (uri.getHost().equals("ihome")) {
                    //筛选出 host ：ihome
                    String path = uri.getPath();
                    // Stripping the leading slash keeps split from producing an empty first
                    // segment: /mine/workOrder becomes mine/workOrder and splits into mine and
                    // workOrder.
                    if (path.startsWith("/")) {
                        path = path.replaceFirst("/", "");
                    }
                    String[] paths = path.split("/");
                    if (paths.length > 0) {
                        // The first segment selects a main tab from 0 to 3. The event is sticky,
                        // so a subscriber that registers after the post still receives it. An
                        // unknown first segment posts nothing.
                        switch (paths[0]) {
                            case "home":
                                EventBus.getDefault().postSticky(new TabSwitchEvent(0));
                                break;
                            case "butler":
                                EventBus.getDefault().postSticky(new TabSwitchEvent(1));
                                break;
                            case "topic":
                                EventBus.getDefault().postSticky(new TabSwitchEvent(2));
                                break;
                            case "mine":
                                EventBus.getDefault().postSticky(new TabSwitchEvent(3));
                                break;
                        }
                    }
                    if (paths.length > 1) {
                        switch (paths[1]) {
                            case "topicDetail":
                                TopicDetailFragment.startAct(context, StringUtils.parseQueryParams(url).get("topicId"));
                                break;
                            case "workOrder":
                                Intent intent = new Intent(context, OrderDetailsActivity.class);
                                intent.putExtra("workorderId", StringUtils.parseQueryParams(url).get("workorderId"));
                                if(!(context instanceof Activity)){
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                                break;
                            case "releasePass":
                                Intent releaseIntent = new Intent(context, ApplyReleaseDetailsActivity.class);
                                releaseIntent.putExtra("PassId", StringUtils.parseQueryParams(url).get("passId"));
                                if(!(context instanceof Activity)){
                                    releaseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(releaseIntent);
                                break;
                            case "topicMessage":
                                Intent messageIntent = new Intent(context, MessageListFragmentActivity.class);
                                if(!(context instanceof Activity)){
                                    messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(messageIntent);
                                break;
                            case "reviewHouse":
                                Intent houseIntent = new Intent(context, MineSpaceActivity.class);
                                if(!(context instanceof Activity)){
                                    houseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(houseIntent);
                                break;
                            case "authHouse":
                                SelectProjectListFragment.startAct(context);
                                break;
                            case "couponList":
                                SKMyCouponListFragment.startAct(context);
                                break;
                            case "seckillInfo":
                                SKGoodsInfoFragment.startAct(context, StringUtils.parseQueryParams(url).get("id"));
                                break;
                            case "seckillOrderList":
                                SKMyOrderListIndexFragment.startAct(context);
                            break;
                            case "seckillOrderInfo":
                                SKMyOrderInfoFragment.startAct(context, StringUtils.parseQueryParams(url).get("id"));
                                break;
                            case "normalCouponInfo":
                                CouponInfoFragment.startAct(context, StringUtils.parseQueryParams(url).get("id"));
                                break;
                            case "seckillCouponInfo":
                                SKCouponInfoFragment.startAct(context, StringUtils.parseQueryParams(url).get("id"));
                                break;
                            case "couponQrCode":
                                SKMyCouponInfoFragment.startAct(context, StringUtils.parseQueryParams(url).get("recordId"));
                                break;
                            case "companyComments":
                                SKCommentListFragment.startAct(context, StringUtils.parseQueryParams(url).get("companyId"));
                                break;
                            case "mySeckillComments":
                                // Unlike companyComments, this case passes an empty id instead of
                                // reading one from the link.
                                SKCommentListFragment.startAct(context, "");
                                break;
                            case "activityList":
                                CommunityActivityListFragment.startAct(context);
                                break;
                            case "activityDetail":
                                CommunityActivityInfoFragment.startAct(context, StringUtils.parseQueryParams(url).get("activityId"));
                                break;
                            case "seckillGoodsClassify":
                                SKIndexFragment.startAct(context, 1, StringUtils.parseQueryParams(url).get("classifyCode"));
                                break;
                            case "webPage":
                                // The target address is carried URL-encoded in the url query value
                                // and decoded here, so it can hold its own query string without
                                // mixing into the outer link's.
                                BaseWebFragment.start(context, StringUtils.urlDecode(StringUtils.parseQueryParams(url).get("url")), "");
                                break;
                            default:
                                jumpToFunction(context, null, paths[1], StringUtils.parseQueryParams(url));
                                break;
                        }
                    }

                    // A link with only a tab segment closes every screen except the main one, so
                    // the switched tab becomes visible. Links with a detail segment leave the
                    // activity stack as it is.
                    if (paths.length == 1) {
                        ActivityManager.getInstance().finishAllExceptMain();
                    }
                }
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Called for the Access key without any auth check, so the choice of screen depends only on
     * the selected project, which may be null.
     */
    private static void startEntranceGuard(@NonNull Context context) {
        HomeProject data = ProjectManager.getInstance().getSelectedProject();
        Intent act = null;
        // The supplier comparison is case-sensitive: TelvoZo and XIMOV3 each get their own screen.
        // No selected project, an empty supplier, or any other value falls back to
        // IntelligentEntranceGuardActivity.
        if (data!=null && !StringUtils.isEmpty(data.guardSupplier) && data.guardSupplier.equals("TelvoZo")) {
            act = new Intent(context, TelvozoGuardActivity.class);
        } else if (data!=null && !StringUtils.isEmpty(data.guardSupplier) && data.guardSupplier.equals("XIMOV3")) {
            act = new Intent(context, NewIntelligentEntranceGuardActivity.class);
        } else {
            act = new Intent(context, IntelligentEntranceGuardActivity.class);
        }
        // Same new-task guard as in jumpToFunction. It matters here because Access returns before
        // the activity lookup and may run with any context.
        if(!(context instanceof Activity)){
            act.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(act);
    }
}
