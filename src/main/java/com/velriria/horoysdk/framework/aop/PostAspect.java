/*
 * Turns a call to any method annotated with Post into an HTTP JSON request: the method's own body
 * never runs and the caller always gets null. handleRequest sorts the arguments into an HttpFrom,
 * an okhttp Callback and named request fields. It then builds the URL from the annotation and
 * hands everything to HttpUtils.sendJson. aspectOf, around and aroundPost only delegate to
 * getInstance and handleRequest. The single instance is built in the static initializer.
 */
package com.velriria.horoysdk.framework.aop;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.annotation.Opt;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.http.HttpUtils;
import com.velriria.horoysdk.framework.http.MapBuilder;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.To;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Post切面
 *
 */
@Aspect
public class PostAspect {
    public static PostAspect instance = null;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    private static void createInstance() {
        instance = new PostAspect();
    }

    public static PostAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.velriria.horoysdk.framework.aop.PostAspect", initError);
        } else {
            return instance;
        }
    }

    /** The name woven call sites use for getInstance(). */
    public static PostAspect aspectOf() {
        return getInstance();
    }

    /** Names woven call sites use for handleRequest(). */
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        return handleRequest(joinPoint);
    }

    public Object aroundPost(ProceedingJoinPoint joinPoint) throws Throwable {
        return handleRequest(joinPoint);
    }

    @Around("execution(@com.velriria.horoysdk.framework.annotation.Post * *(..))")
    public Object handleRequest(ProceedingJoinPoint joinPoint) throws Throwable {
        try {
            // 获取参数及注解
            Object[] args = joinPoint.getArgs();
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            Method method = signature.getMethod();
            Annotation[][] pas = method.getParameterAnnotations(); // 参数注解组
            Post ann = method.getAnnotation(Post.class); // 请求注解
            // Parameter names become the request keys; e.g. a parameter phone called with "123" is
            // put into the map under phone.
            String[] pns = signature.getParameterNames(); // 参数名称组
            // http内容对象及请求参数对象
            MapBuilder mb = new MapBuilder();
            // If no HttpFrom or Callback argument is passed, sendJson receives null for it.
            HttpFrom httpFrom = null;
            Callback callback = null;
            // Each argument lands in exactly one bucket; if several HttpFrom or Callback arguments
            // appear, the last of each wins.
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof HttpFrom) {
                    httpFrom = (HttpFrom) args[i];
                } else if (args[i] instanceof Callback) {
                    callback = (Callback) args[i];
                    // A parameter declared as GenCallback<User> sets responseType to User; a raw
                    // GenCallback parameter leaves responseType as it was.
                    Type type = method.getGenericParameterTypes()[i];
                    if (callback instanceof GenCallback && type instanceof ParameterizedType) {
                        ((GenCallback) callback).responseType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    }
                } else {
                    Annotation[] as = pas[i];
                    boolean isOpt = false;
                    for (Annotation a : as) {
                        if (a.annotationType() == Opt.class) {
                            isOpt = true;
                        }
                    }
                    // Arguments marked Opt go through putIfNotNull; all others go through put
                    // whatever their value.
                    if (isOpt) {
                        mb.putIfNotNull(pns[i], args[i]); // 可选参数
                    } else {
                        mb.put(pns[i], args[i]);
                    }
                }
            }
            // 请求发送
            String url = ann.value();
            // With usePrefix, the string resource prefix_url is placed before the annotation
            // value, e.g. value user/login becomes prefix_url followed by user/login.
            if (ann.usePrefix()) {
                url = ResourceUtils.getString(R.string.prefix_url) + url;
            }
            HttpUtils.getInstance().sendJson(httpFrom, url, callback, mb.getMap(), ann.encrypt());
        } catch (Exception e) {
            // Exceptions from collecting arguments or sending are logged and reported through
            // To.showInfo with their message, never rethrown; Errors still propagate.
            L.e(e);
            To.showInfo("请求失败：77561 " + e.getMessage());
        }

        // Always null: the reply reaches the caller only through the Callback argument.
        return null;
    }
}
