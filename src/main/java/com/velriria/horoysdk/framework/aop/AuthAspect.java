/*
 * Wraps every method annotated with AuthRequest and holds back its body until SoulPermissionUtil
 * reports that all of the requested permissions are granted. Any throw from that deferred body is
 * logged. One instance is created in the static initializer. getInstance returns it or, if
 * creation failed, throws NoAspectBoundException carrying the stored cause.
 */
package com.velriria.horoysdk.framework.aop;

import com.velriria.horoysdk.framework.annotation.AuthRequest;
import com.velriria.horoysdk.framework.util.SoulPermissionUtil;
import com.velriria.horoysdk.util.L;
import com.qw.soul.permission.bean.Permission;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 申请权限的切面
 *
 */
@Aspect
public class AuthAspect {
	public static AuthAspect instance = null;
	/**
	 * Keeps the failure from createInstance so that getInstance can pass it on as the cause.
	 */
	private static Throwable initError;

	static {
		try {
			createInstance();
		} catch (Throwable throwable) {
			initError = throwable;
		}
	}

	public static AuthAspect getInstance() {
		if (instance == null) {
			throw new NoAspectBoundException("com.velriria.horoysdk.framework.aop.AuthAspect", initError);
		} else {
			return instance;
		}
	}

	private static void createInstance() {
		instance = new AuthAspect();
	}

	/**
	 * The woven method does not run on entry; it runs only from onAllPermissionOk, so any return value is
	 * lost.
	 */
	@Around("execution(@com.velriria.horoysdk.framework.annotation.AuthRequest * *(..))")
	public void requireAuth(final ProceedingJoinPoint joinPoint) throws Throwable {
		MethodSignature signature = (MethodSignature) joinPoint.getSignature();
		Method method = signature.getMethod();
		// The pointcut matches only methods carrying AuthRequest, so the annotation is present and
		// value() lists the permissions to request.
		AuthRequest annotation = method.getAnnotation(AuthRequest.class);

		SoulPermissionUtil.requestPermissions(new SoulPermissionUtil.PermissionListener() {
			@Override
			public void onAllPermissionOk(Permission[] groupedPermissions) {
				try {
					// Only this callback proceeds, so no other outcome of the permission request
					// ever runs the annotated body, and the caller has already returned by then.
					joinPoint.proceed();
				} catch (Throwable e) {
					L.e(e);
				}
			}
		}, annotation.value());
	}
}
