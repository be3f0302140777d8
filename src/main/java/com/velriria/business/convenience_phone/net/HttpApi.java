/*
 * Declares two static request methods, each marked with @Post, whose calls are routed through
 * PostAspect instead of doing work themselves. Each method builds a join point from its arguments,
 * packs those arguments plus the join point into a closure, and passes it to aroundPost. The
 * static initializer must fill in the join-point static parts before either method runs. The
 * signature strings there have to match the real parameter lists.
 */
package com.velriria.business.convenience_phone.net;

import android.support.annotation.Keep;

import com.velriria.business.convenience_phone.model.ConveniencePhoneResp;
import com.velriria.business.convenience_phone.model.SystemConfigResult;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.aop.PostAspect;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Keep
public class HttpApi {
    /**
     * Static part describing the execution of getServiceMobile; ajc$tjp_1 does the same for
     * getSysConfig. Both are null until ajc$preClinit runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        // Running this in the static initializer means both static parts are set before any call
        // to getServiceMobile or getSysConfig can reach Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HttpApi.java", HttpApi.class);
        // The colon-separated type list and name list give the same six parameters, in the same
        // order, as getServiceMobile. If that method's parameters change, these strings must
        // change with it.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getServiceMobile", "com.velriria.business.convenience_phone.net.HttpApi",
                "com.velriria.horoysdk.framework.http.HttpFrom:java.lang.String:java.lang.String:java.lang.Integer:java.lang.Integer:com.velriria.horoysdk.framework.http.GenCallback",
                "from:projectCode:type:pageNo:pageSize:callback", "", "void"), 27);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSysConfig", "com.velriria.business.convenience_phone.net.HttpApi",
                "com.velriria.horoysdk.framework.http.HttpFrom:java.lang.String:java.lang.String:com.velriria.horoysdk.framework.http.GenCallback",
                "from:projectCode:parentCode:callback", "", "void"), 36);
    }

    @Post(usePrefix = true, value = "/user/serviceMobile.do")
    public static void getServiceMobile(HttpFrom from, String projectCode, String type, Integer pageNo, Integer pageSize, GenCallback<ConveniencePhoneResp> callback) {
        try {
            // The this and target slots are null because the advised methods are static. The
            // argument array is exactly the call's arguments.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null,
                    new Object[]{from, projectCode, type, pageNo, pageSize, callback});
            PostAspect aspect = PostAspect.aspectOf();
            // The join point is appended at index 6, which is where HttpApi$AjcClosure1.run reads
            // it.
            Object[] os = {from, projectCode, type, pageNo, pageSize, callback, point};
            aspect.aroundPost(new HttpApi$AjcClosure1(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Post("sysconfig/getSysConfig.do")
    public static void getSysConfig(HttpFrom from, String projectCode, String parentCode, GenCallback<SystemConfigResult> callback) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null, new Object[]{from, projectCode, parentCode, callback});
            PostAspect aspect = PostAspect.aspectOf();
            // Same layout as in getServiceMobile, but with the join point at index 4 to match
            // HttpApi$AjcClosure3.run.
            Object[] os = {from, projectCode, parentCode, callback, point};
            aspect.aroundPost(new HttpApi$AjcClosure3(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // The request itself is performed by the aspect; the original bodies are empty.
    static final void getServiceMobile_aroundBody0(HttpFrom from, String projectCode, String type, Integer pageNo,
            Integer pageSize, GenCallback callback, JoinPoint point) {}

    static final void getSysConfig_aroundBody2(HttpFrom from, String projectCode, String parentCode, GenCallback callback,
            JoinPoint point) {}

    /**
     * The cast to T is unchecked and T is inferred as RuntimeException at each call site. A
     * checked Throwable therefore leaves the public methods without being declared. The method
     * always throws, so the throw at the call sites only gives the catch blocks a terminating
     * statement.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
