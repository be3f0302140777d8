/*
 * Declares two request calls, a paged employee list and a like action, whose bodies only package
 * their arguments for PostAspect. A static block first builds one join-point description per
 * method. Each call then pairs that description with its argument values, wraps both in a closure
 * and hands it to PostAspect.handleRequest. Neither method returns anything, so any response has
 * to reach the caller through the GenCallback argument.
 */
package com.velriria.business.property_praise.net;

import android.support.annotation.Keep;

import com.velriria.business.property_praise.model.PropertyLikesResp;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.aop.PostAspect;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.model.BaseResultModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The @Post aspect performs the actual requests.
 */
@Keep
public class HttpApi {
    /**
     * Static join-point descriptions: index 0 belongs to getEmpList and index 1 to
     * postPropertyEmpPraise.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        // Both descriptions are filled when the class initializes, so they exist before either
        // request method can read them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HttpApi.java", HttpApi.class);
        // Modifier "9" is public plus static (1 + 8). The colon-separated type and name lists
        // follow the six getEmpList parameters in declaration order.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getEmpList", "com.velriria.business.property_praise.net.HttpApi",
                "com.velriria.horoysdk.framework.http.HttpFrom:java.lang.String:java.lang.String:int:int:com.velriria.horoysdk.framework.http.GenCallback",
                "from:projectCode:name:pageNo:pageSize:callback", "", "void"), 50);
        // The same pattern as above, with the four postPropertyEmpPraise parameters in declaration
        // order.
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "postPropertyEmpPraise", "com.velriria.business.property_praise.net.HttpApi",
                "com.velriria.horoysdk.framework.http.HttpFrom:java.lang.String:java.lang.String:com.velriria.horoysdk.framework.http.GenCallback",
                "from:employeeId:status:callback", "", "void"), 68);
    }

    /**
     * 获取点赞员工列表
     * @param from
     * @param projectCode
     * @param name
     * @param pageNo
     * @param pageSize
     * @param callback
     */
    @Post(value = "/emp/empList.do", usePrefix = true)
    public static void getEmpList(HttpFrom from,String projectCode,String name,int pageNo,int pageSize,
                                  GenCallback<PropertyLikesResp> callback){
        try {
            // The int page values are boxed so every argument fits the Object array. The closure
            // below gets a second array that also carries the join point as its last element.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, null, null, new Object[]{from, projectCode, name, Conversions.intObject(pageNo), Conversions.intObject(pageSize), callback});
            // Control passes to the aspect here, and the method returns as soon as handleRequest
            // does.
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure1(new Object[]{from, projectCode, name, Conversions.intObject(pageNo), Conversions.intObject(pageSize), callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or unchecked, propagates as it is instead of being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 点赞
     * @param from
     * @param employeeId
     * @param status
     * @param callback
     */
    @Post(value = "/emp/likesEmp.do", usePrefix = true)
    public static void postPropertyEmpPraise(HttpFrom from, String employeeId, String status, GenCallback<BaseResultModel> callback){
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, null, null, new Object[]{from, employeeId, status, callback});
            PostAspect.getInstance().handleRequest(new HttpApi$AjcClosure3(new Object[]{from, employeeId, status, callback, makeJP}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void getEmpList_aroundBody0(HttpFrom from, String projectCode, String name, int pageNo, int pageSize,
            GenCallback callback, JoinPoint point) {}

    static final void postPropertyEmpPraise_aroundBody2(HttpFrom from, String employeeId, String status, GenCallback callback,
            JoinPoint point) {}

    /**
     * Casting to the unchecked type parameter lets a checked Throwable be thrown without a throws
     * clause. The RuntimeException return type is never produced; it only lets callers write
     * "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
