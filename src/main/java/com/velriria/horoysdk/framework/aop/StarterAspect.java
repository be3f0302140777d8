/*
 * Replaces the body of any method annotated with Starter by a launch chosen from the method's
 * name: startAct, startActForResult, startMe, startMeForResult or getInstance. launch packs the
 * arguments into a Bundle keyed by parameter name. It then starts the declaring class as an
 * activity, directly or through OneFragmentActivity, or creates it as a fragment. Only getInstance
 * can return a non-null value; every other path returns null. The instance is created once in the
 * static initializer and reached through aspectOf or getInstance.
 */
package com.velriria.horoysdk.framework.aop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.Necessary;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.To;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 启动器的切面
 *
 */
@Aspect
public class StarterAspect {
    public static StarterAspect instance = null;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    private static void createInstance() {
        instance = new StarterAspect();
    }

    public static StarterAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.velriria.horoysdk.framework.aop.StarterAspect", initError);
        } else {
            return instance;
        }
    }

    /** The name woven call sites use for getInstance(). */
    public static StarterAspect aspectOf() {
        return getInstance();
    }

    /** Names woven call sites use for launch(). */
    public Object aroundStarter(ProceedingJoinPoint joinPoint) throws Throwable {
        return launch(joinPoint);
    }

    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        return launch(joinPoint);
    }

    @Around("execution(@com.velriria.horoysdk.framework.annotation.Starter * *(..))")
    public Object launch(ProceedingJoinPoint joinPoint) throws Throwable {
        try {
            // 获取参数及注解
            Object[] args = joinPoint.getArgs();
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            Method method = signature.getMethod();
            String[] pns = signature.getParameterNames(); // 参数名称组
            Annotation[][] pas = method.getParameterAnnotations(); // 参数注解组
            // 组装Bundle
            Bundle bundle = new Bundle();
            // Argument 0 is the launcher for every action but getInstance, so packing starts at
            // index 1; e.g. startMe(Context c, String id) called with (ctx, "a") yields a Bundle
            // holding only id = "a".
            int offset = method.getName().equals("getInstance") ? 0 : 1;
            int requestCode = 0;
            if (args.length > offset) {
                for (int i = offset; i < args.length; i++) {
                    // A null argument marked Necessary aborts the whole launch with a message and
                    // returns null; any other null argument is just left out of the Bundle.
                    if (args[i] == null) {
                        for (Annotation a : pas[i]) {
                            if (a.annotationType() == Necessary.class) {
                                To.showInfo("必要参数 " + pns[i] + " 为空");
                                return null;
                            }
                        }
                    } else {
                        // Types are matched by exact runtime class first, so a value of an
                        // unlisted type that is not Serializable is dropped without notice.
                        Class<?> argClass = args[i].getClass();
                        if (argClass == String.class) {
                            bundle.putString(pns[i], (String) args[i]);
                        } else if (argClass == Integer.class) {
                            // An Integer named requestCode stays out of the Bundle and becomes the
                            // request code for the ForResult actions; without one the code stays
                            // 0.
                            if (pns[i].equals("requestCode")) {
                                requestCode = (Integer) args[i];
                            } else {
                                bundle.putInt(pns[i], (Integer) args[i]);
                            }
                        } else if (argClass == List.class || (argClass == ArrayList.class && ((ParameterizedType) method.getGenericParameterTypes()[i]).getActualTypeArguments()[0] == String.class)) {
                            bundle.putStringArrayList(pns[i], (ArrayList<String>) args[i]);
                        } else if (argClass == Boolean.class) {
                            bundle.putBoolean(pns[i], (Boolean) args[i]);
                        } else if (argClass == Float.class) {
                            bundle.putFloat(pns[i], (Float) args[i]);
                        } else if (argClass == Long.class) {
                            bundle.putLong(pns[i], (Long) args[i]);
                        } else if (Serializable.class.isAssignableFrom(argClass)) {
                            bundle.putSerializable(pns[i], (Serializable) args[i]);
                        }
                    }
                }
            }
            // 跳转
            String action = method.getName();
            switch (action) {
                case "startAct":
                    // args[0] must be a Context here; any other type throws ClassCastException,
                    // which the catch below reports.
                    OneFragmentActivity.launch((Context) args[0], method.getDeclaringClass(), bundle);
                    break;
                case "startActForResult":
                    // args[0] is passed uncast, so the launcher may be any type that
                    // OneFragmentActivity.launchForResult accepts.
                    OneFragmentActivity.launchForResult(args[0], method.getDeclaringClass(), bundle, requestCode);
                    break;
                case "startMe":
                    // A missing launcher ends the call quietly, with no failure message.
                    if (args.length == 0 || args[0] == null) {
                        return null;
                    }
                    Intent intent = new Intent((Context) args[0], method.getDeclaringClass());
                    intent.putExtras(bundle);
                    // Starting from a Context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, since there is no current task to join.
                    if (!(args[0] instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ((Context) args[0]).startActivity(intent);
                    break;
                case "startMeForResult":
                    if (args.length == 0 || args[0] == null) {
                        return null;
                    }
                    Intent intent0 = null;
                    // A Fragment launcher builds the Intent from its host activity; a launcher
                    // that is neither a Context nor a Fragment ends the call with null.
                    if (args[0] instanceof Context) {
                        intent0 = new Intent((Context) args[0], method.getDeclaringClass());
                    }
                    if (args[0] instanceof Fragment) {
                        intent0 = new Intent(((Fragment) args[0]).getActivity(), method.getDeclaringClass());
                    }
                    if (intent0 == null) {
                        return null;
                    }
                    intent0.putExtras(bundle);
                    // An Application starts the activity plainly in a new task, so no result comes
                    // back; a Context that is neither Application nor Activity, such as a Service,
                    // launches nothing.
                    if (args[0] instanceof Application) {
                        intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ((Context) args[0]).startActivity(intent0);
                    }
                    if (args[0] instanceof Activity) {
                        ((Activity) args[0]).startActivityForResult(intent0, requestCode);
                    }
                    if (args[0] instanceof Fragment) {
                        ((Fragment) args[0]).startActivityForResult(intent0, requestCode);
                    }
                    break;
                case "getInstance":
                    // newInstance needs a public no-argument constructor on the declaring class;
                    // every argument, including index 0, went into the Bundle that becomes the
                    // fragment's arguments.
                    Fragment fragment = (Fragment) method.getDeclaringClass().newInstance();
                    fragment.setArguments(bundle);
                    return fragment;
                // Any other method name builds the Bundle but launches nothing.
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions, including failed casts and newInstance errors, are logged and reported
            // through To.showInfo rather than rethrown.
            L.e(e);
            To.showInfo("启动失败：77560 " + e.getMessage());
        }

        return null;
    }
}
