/*
 * Moves methods annotated with MainThread onto the main looper and methods annotated with
 * SubThread onto a new thread. Callers therefore return at once and any return value is lost.
 * Throwables from the moved body are logged rather than propagated. The single instance is created
 * in the static initializer and returned by getInstance.
 */
package com.velriria.horoysdk.framework.aop;

import android.os.Handler;
import android.os.Looper;

import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.util.L;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 切面 线程
 *
 */
@Aspect
public class ThreadAspect {
	public static ThreadAspect instance = null;
	/**
	 * Built on the main looper when the class loads, so anything posted through it runs on the
	 * main thread whichever thread posts it.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static Throwable initError;

	static {
		try {
			createInstance();
		} catch (Throwable throwable) {
			initError = throwable;
		}
	}

	private static void createInstance() {
		instance = new ThreadAspect();
	}

	public static ThreadAspect getInstance() {
		if (instance == null) {
			throw new NoAspectBoundException("com.velriria.horoysdk.framework.aop.ThreadAspect", initError);
		} else {
			return instance;
		}
	}

	@Around("execution(@com.velriria.horoysdk.framework.annotation.MainThread * *(..))")
	public void runOnMainThread(final ProceedingJoinPoint joinPoint) throws Throwable {
		// Handler.post always queues the body, so even a caller already on the main thread sees it
		// run later, after the current message.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				try {
					joinPoint.proceed();
				} catch (Throwable e) {
					L.e(e);
				}
			}
		};
		// Posting through the component's own handler is used instead of the shared one for
		// BaseActivity and BaseFragment.
		Object com = joinPoint.getThis();
		// getThis is null for static methods, which then fall through to the shared main-thread
		// handler.
		if (com instanceof BaseActivity) {
			((BaseActivity) com).handler.post(r);
		} else if (com instanceof BaseFragment) {
			((BaseFragment) com).handler.post(r);
		} else {
			handler.post(r);
		}
	}

	@Around("execution(@com.velriria.horoysdk.framework.annotation.SubThread * *(..))")
	public void runOnSubThread(final ProceedingJoinPoint joinPoint) throws Throwable {
		// Each call starts a fresh thread with no pooling, so several calls may run at the same
		// time in no fixed order.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					joinPoint.proceed();
				} catch (Throwable e) {
					L.e(e);
				}
			}
		}).start();
	}
}
