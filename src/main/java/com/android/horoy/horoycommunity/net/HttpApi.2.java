package com.android.horoy.horoycommunity.net;

import android.os.Build;
import android.support.annotation.Keep;

import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.ArticleReleaseResult;
import com.android.horoy.horoycommunity.model.CommunityMessageCenterResult;
import com.android.horoy.horoycommunity.model.CommunitySubclassResult;
import com.android.horoy.horoycommunity.model.HomeResult;
import com.android.horoy.horoycommunity.model.LoginResult;
import com.android.horoy.horoycommunity.model.MessageCenterResult;
import com.android.horoy.horoycommunity.model.MineOrdersResult;
import com.android.horoy.horoycommunity.model.MineSpaceResult;
import com.android.horoy.horoycommunity.model.PayHistoryResult;
import com.android.horoy.horoycommunity.model.PersonalInformationResult;
import com.android.horoy.horoycommunity.model.SetSipCallResp;
import com.android.horoy.horoycommunity.model.SuggestMatterTypeResp;
import com.android.horoy.horoycommunity.model.TopicCommentDetailResp;
import com.android.horoy.horoycommunity.model.UserAuthResult;
import com.android.horoy.horoycommunity.model.VerificationCodeResult;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.http.HttpUtils;
import com.velriria.horoysdk.framework.http.MapBuilder;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.model.UploadResult;
import com.velriria.horoysdk.util.PacketUtils;
import com.velriria.horoysdk.util.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

/**
 * 服务器网络请求接口
 */

@Keep
public class HttpApi {
    private static final String URL_UPLOAD_FILE = "file/upload.do";
    private static final String URL_LOGIN = "ihome/user/login.do";
    private static final String URL_POST_MESSAGE_READ_STATUS = "ihome/message/updateMsg.do";
    private static final String URL_GET_MESSAGE_LIST = "ihome/message/msgList.do";
    private static final String URL_GET_PAY_HISTORY_ORDER = "property/charge/getHistoryOrder.do";
    private static final String URL_GET_ARTICLE_RELEASE_HISTORY = "ihome/releasePass/getPassInfos.do";
    private static final String URL_GET_TOPIC_LIST = "ihome/topic/getTopicList.do";
    private static final String URL_GET_HOME_DATA = "ihome/home/homeData.do";
    private static final String URL_DELETE_TOPIC = "ihome/topic/topicDelete.do";
    private static final String URL_GET_MY_ORDER_LIST = "ihome/user/myOrder.do";
    private static final String URL_POST_TOPIC_MESSAGE_READ_STATUS = "ihome/topic/readMessage.do";
    private static final String URL_GET_TOPIC_REPLY_LIST = "ihome/topic/topicMessage.do";
    private static final String URL_GET_SIP_AUTH = "ihome/access/setSipCall.do";
    private static final String URL_VERIFICATION_CODE = "sms/send.do";
    private static final String URL_USER_OP_HOUSE = "ihome/user/reviewHouse.do";
    private static final String URL_SET_DEFAULT_HOUSE = "ihome/house/switchHouse.do";
    private static final String URL_GET_USER_DATA = "ihome/user/userInfo.do";
    private static final String URL_MODIFY_USER_INFO = "ihome/user/updateUserInfo.do";
    private static final String URL_GET_MY_HOUSE_LIST = "ihome/user/myHouse.do";
    private static final String URL_GET_SUGGEST_MATTER_TYPE = "ihome/report/getSuggestServices.do";
    private static final String URL_POST_APP_SUGGEST = "ihome/user/userSuggestion.do";
    private static final String URL_POST_PROPERTY_SUGGEST = "ihome/report/suggest.do";
    private static final String URL_POST_TOPIC_COMMENT = "ihome/topic/topicComment.do";
    private static final String URL_POST_TOPIC_COMMENT_DETAIL= "ihome/topic/findCommentDetail.do";
    private static final String URL_POST_TOPIC_COMMENT_PRAISE = "ihome/topic/likesComment.do";

    /**
     * The varargs array is wrapped in a fixed-size list backed by that array. Passing no files
     * gives an empty list, while an explicit null array makes Arrays.asList throw
     * NullPointerException.
     */
    public static void uploadFiles(HttpFrom form, GenCallback<UploadResult> callback, File... files) {
        HttpUtils.getInstance().uploadFiles(form, URL_UPLOAD_FILE, callback, Arrays.asList(files));
    }

    /**
     * The verification code is sent under the key "content", not "code". The device model and app
     * version are read at call time.
     */
    public static void login(HttpFrom form, String phone, String code, GenCallback<LoginResult> callback) {
        Map<String, String> params = new MapBuilder()
                .putString("mobile", phone)
                .putString("content", code)
                .putString("mobileVersion", Build.MODEL)
                .putString("appVersion", PacketUtils.getVersionName())
                .putString("mobileOs", "01")//手机系统
                .getMap();
        HttpUtils.getInstance().postJson(form, URL_LOGIN, callback, params);
    }

    /**
     * projectCode is read from ProjectManager when this method runs, so switching projects later
     * does not change a request already sent. A null or empty validateCode is sent as an empty
     * string rather than null.
     */
    public static void checkUserAuth(HttpFrom form, String validateCode, GenCallback<UserAuthResult> callback) {
        ProjectManager projectManager = ProjectManager.getInstance();
        Map<String, String> params = new MapBuilder()
                .putString("projectCode", projectManager.getSelectedProjectCode())
                .putString("keyWord", StringUtils.isEmpty(validateCode) ? "" : validateCode)
                .putString("code", "1")
                .getMap();
        // This path is written inline rather than taken from the constants above.
        HttpUtils.getInstance().postJson(form, "ihome/user/isAuth.do", callback, params);
    }

    @Post(URL_POST_TOPIC_COMMENT_PRAISE)
    public static void topicCommentPraise(HttpFrom form, String topicId, int status, GenCallback<BaseResultModel> callback) {}
    @Post(URL_POST_TOPIC_COMMENT_DETAIL)
    public static void getTopicCommentDetail(HttpFrom form, int page, int items, String id, GenCallback<TopicCommentDetailResp> callback) {}
    @Post(URL_POST_TOPIC_COMMENT)
    public static void topicComment(HttpFrom form, String content, String imgId, String videoId, String topicId, String status, String where, GenCallback<BaseResultModel> callback) {}
    @Post(URL_POST_PROPERTY_SUGGEST)
    public static void postPropertySuggest(HttpFrom form,  String name, String phone, String address, String constactAddress, String content, String typeId,String projectCode , String imgId, GenCallback<BaseResultModel> callback) {

    }
    @Post(URL_POST_APP_SUGGEST)
    public static void postAppSuggest(HttpFrom form, String content, String imgId, GenCallback<BaseResultModel> callback) {

    }
    @Post(URL_GET_SUGGEST_MATTER_TYPE)
    public static void getSuggestMatterTypes(HttpFrom form, String projectCode, GenCallback<SuggestMatterTypeResp> callback) {

    }
    /**
     * This overload uses the same path as the shorter one below but also sends phone and
     * isDefault. The two are told apart only by their parameter lists.
     */
    @Post(URL_GET_MY_HOUSE_LIST)
    public static void getMyHouseList(HttpFrom form, String projectCode, String phone, String isDefault, GenCallback<MineSpaceResult> callback) {}
    @Post(URL_GET_SIP_AUTH)
    public static void setSipCall(HttpFrom form, String tel, String type, GenCallback<SetSipCallResp> callback) {}
    /**
     * This overload uses the same path as the longer one above and sends only projectCode.
     */
    @Post(URL_GET_MY_HOUSE_LIST)
    public static void getMyHouseList(HttpFrom form, String projectCode, GenCallback<MineSpaceResult> callback) {}
    @Post(URL_GET_USER_DATA)
    public static void getUserData(HttpFrom form, GenCallback<PersonalInformationResult> callback) {}
    @Post(URL_MODIFY_USER_INFO)
    public static void modifyUserInfo(HttpFrom form, String imgAvatar, String sex, String email, GenCallback<BaseResultModel> callback) {}
    @Post(URL_USER_OP_HOUSE)
    public static void houseOp(HttpFrom form, String keyWord, String opType, GenCallback<BaseResultModel> callback) {}
    @Post(URL_SET_DEFAULT_HOUSE)
    public static void setDefaultHouse(HttpFrom form, String houseId, String houseType, String setType, GenCallback<BaseResultModel> callback) {}
    @Post(URL_VERIFICATION_CODE)
    public static void sendMsg(HttpFrom form, String mobile, String template, GenCallback<VerificationCodeResult> callback) {}
    @Post(URL_GET_TOPIC_REPLY_LIST)
    public static void getTopicReplyList(HttpFrom form, String type, int page, int items, String msgTimeFrom, GenCallback<CommunityMessageCenterResult> callback) {}
    @Post(URL_POST_TOPIC_MESSAGE_READ_STATUS)
    public static void postTopicMessageReadStatus(HttpFrom form, String ids, String readStatus, GenCallback<BaseResultModel> callback) {}
    @Post(URL_GET_MY_ORDER_LIST)
    public static void getMyOrderList(HttpFrom form, String projectCode, int page, int items, GenCallback<MineOrdersResult> callback) {}
    @Post(URL_DELETE_TOPIC)
    public static void deleteTopic(HttpFrom form, String topicId, GenCallback<BaseResultModel> callback) {}
    @Post(URL_GET_HOME_DATA)
    public static void getHomeData(HttpFrom form, String projectCode, GenCallback<HomeResult> callback) {}
    @Post(URL_GET_TOPIC_LIST)
    public static void getTopicList(HttpFrom form, String type, String keyWords, String province, String city, String district, int page, int items, GenCallback<CommunitySubclassResult> callback) {}
    @Post(URL_GET_ARTICLE_RELEASE_HISTORY)
    public static void getArticleReleaseList(HttpFrom form, int status, String projectCode, String phone, GenCallback<ArticleReleaseResult> callback) {}
    @Post(URL_GET_PAY_HISTORY_ORDER)
    public static void getPayHistory(HttpFrom form, int page, int items, String projectCode, GenCallback<PayHistoryResult> callback) {}
    @Post(URL_GET_MESSAGE_LIST)
    public static void getMessageList(HttpFrom form, int page, int items, String projectCode, GenCallback<MessageCenterResult> callback) {}
    @Post(URL_POST_MESSAGE_READ_STATUS)
    public static void postMessageReadStatus(HttpFrom form, String id, String readStatus, String projectCode, String userId, GenCallback<BaseResultModel> callback) {}
}
