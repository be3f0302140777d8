/*
 * Collects the SDK's server calls, each reporting its result through a GenCallback. uploadFiles
 * and requestUpdateData call HttpUtils directly with a path and a body. The four @Post methods
 * instead wrap their arguments and a JoinPoint into a closure and pass it to
 * PostAspect.handleRequest. Those JoinPoints come from the static parts ajc$tjp_0 to ajc$tjp_3, so
 * the static initializer must have run before any @Post method is called.
 */
package com.velriria.horoysdk.framework.http;

import android.support.annotation.Keep;

import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.aop.PostAspect;
import com.velriria.horoysdk.framework.model.AdvertisingResp;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.model.CheckVersionResult;
import com.velriria.horoysdk.framework.model.H5PayWhiteListResp;
import com.velriria.horoysdk.framework.model.MoudleRecord;
import com.velriria.horoysdk.framework.model.StartAdResp;
import com.velriria.horoysdk.framework.model.UploadResult;
import com.velriria.horoysdk.util.PacketUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: http请求集合类
 * 带@Post注解的方法已织入：请求由PostAspect发出，原方法体（*_aroundBodyN）为空
 */

@Keep
public class CommonHttpApi {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;

    static {
        // Runs at class load, so every later makeJP call gets a non-null static part.
        ajc$preClinit();
    }

    /**
     * The parameter names are the JSON keys PostAspect sends.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CommonHttpApi.java", CommonHttpApi.class);
        String from = "com.velriria.horoysdk.framework.http.HttpFrom";
        String callback = "com.velriria.horoysdk.framework.http.GenCallback";
        // The colon-separated type list and name list must line up one to one; for postMoudleData
        // that is three types matched with from:records:callback.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "postMoudleData", CommonHttpApi.class,
                from + ":java.util.List:" + callback, "from:records:callback", "", "void"), 80);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getStartAd", CommonHttpApi.class,
                from + ":java.lang.String:" + callback, "from:projectCode:callback", "", "void"), 94);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getH5PayWhiteList", CommonHttpApi.class,
                from + ":" + callback, "from:callback", "", "void"), 108);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAD", CommonHttpApi.class,
                from + ":java.lang.String:java.lang.String:" + callback, "from:channel:projectCode:callback", "", "void"), 122);
    }

    /**
     * 上传文件接口
     */
    public static void uploadFiles(HttpFrom from, GenCallback<UploadResult> callback, File... files) {
        // The varargs array becomes a List, so a call with no files passes an empty list, not
        // null.
        HttpUtils.getInstance().uploadFiles(from, "file/upload.do", callback, Arrays.asList(files));
    }

    /**
     * 获取app更新
     */
    public static void requestUpdateData(HttpFrom from, String appCode, String projectCode, GenCallback<CheckVersionResult> callback) {
        // The body map carries four keys; appVersion comes from PacketUtils.getVersionName()
        // rather than from a parameter, and mobileOs is always "01".
        HttpUtils.getInstance().postJson(from, "employee/user/getAppVersion.do", callback,
                new MapBuilder()
                        .putString("projectCode", projectCode)
                        .putString("mobileOs", "01")
                        .putString("appCode", appCode)
                        .putString("appVersion", PacketUtils.getVersionName())
                        .getMap());
    }

    /**
     * 上传模块访问记录
     */
    @Post(value = "accessRecrod/addModuleFromApp.do")
    public static void postMoudleData(HttpFrom from, List<MoudleRecord> records, GenCallback<BaseResultModel> callback) {
        try {
            // this and target are null because the method is static; the arguments follow the
            // declaration order recorded in ajc$tjp_0.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, new Object[]{from, records, callback});
            // The layout is the arguments first and the JoinPoint last, the same order as the
            // parameters of postMoudleData_aroundBody0.
            Object[] os = {from, records, callback, point};
            // The method does no work itself and returns once handleRequest returns.
            PostAspect.getInstance().handleRequest(new CommonHttpApi$AjcClosure1(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable, checked ones included, leave unwrapped even though the
            // method declares no exceptions.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取启动广告
     */
    @Post(usePrefix = true, value = "/startPage/getDataV2.do")
    public static void getStartAd(HttpFrom from, String projectCode, GenCallback<StartAdResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null, new Object[]{from, projectCode, callback});
            Object[] os = {from, projectCode, callback, point};
            // Same hand-off as postMoudleData, using the AjcClosure3 closure for this method.
            PostAspect.getInstance().handleRequest(new CommonHttpApi$AjcClosure3(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取h5支付白名单
     */
    @Post(encrypt = false, value = "js/h5PayWhiteList.json")
    public static void getH5PayWhiteList(HttpFrom from, GenCallback<H5PayWhiteListResp> callback) {
        try {
            // With only two arguments, the makeJP overload taking them singly is used instead of
            // an Object array.
            JoinPoint point = Factory.makeJP(ajc$tjp_2, null, null, from, callback);
            Object[] os = {from, callback, point};
            PostAspect.getInstance().handleRequest(new CommonHttpApi$AjcClosure5(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 获取广告
     */
    @Post(usePrefix = true, value = "/advertising/getData.do")
    public static void getAD(HttpFrom from, String channel, String projectCode, GenCallback<AdvertisingResp> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, null, null, new Object[]{from, channel, projectCode, callback});
            Object[] os = {from, channel, projectCode, callback, point};
            // Same hand-off as postMoudleData, carrying four arguments plus the JoinPoint.
            PostAspect.getInstance().handleRequest(new CommonHttpApi$AjcClosure7(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The parameter lists of these four methods mirror the os arrays built above, with the
     * arguments first and the JoinPoint last.
     */
    static final void postMoudleData_aroundBody0(HttpFrom from, List records, GenCallback callback, JoinPoint point) {
    }

    static final void getStartAd_aroundBody2(HttpFrom from, String projectCode, GenCallback callback, JoinPoint point) {
    }

    static final void getH5PayWhiteList_aroundBody4(HttpFrom from, GenCallback callback, JoinPoint point) {
    }

    static final void getAD_aroundBody6(HttpFrom from, String channel, String projectCode, GenCallback callback, JoinPoint point) {
    }

    /**
     * T is inferred as RuntimeException at each call site, so the compiler accepts the rethrow,
     * yet the original Throwable is what gets thrown; the return type only lets callers write
     * "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
