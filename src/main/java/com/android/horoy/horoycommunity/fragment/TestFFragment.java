/*
 * Exposes startAct as an entry point woven with around advice. Each call builds a JoinPoint from a
 * static part prepared at class load and wraps the Context and JoinPoint in a StartActClosure. It
 * then hands the closure to StarterAspect.aroundStarter, and the closure's run() leads back to the
 * empty startActBody.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import com.android.horoy.horoycommunity.annotation.FlutterPage;
import com.android.horoy.horoycommunity.base.BaseFlutterFragment;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@FlutterPage
public class TestFFragment extends BaseFlutterFragment {
    @Starter
    public static void startAct(Context context) throws Throwable {
        JoinPoint point = Factory.makeJP(joinPoint, null, null, context);
        StarterAspect aspect = StarterAspect.aspectOf();
        Object[] args = {context, point};
        aspect.aroundStarter(new StartActClosure(args).linkClosureAndJoinPoint(65536));
    }
    /**
     * This null initializer runs before the static block below because static initializers execute
     * in textual order, so the value assigned by initJoinPoints is the one that stays.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TestFFragment.java", TestFFragment.class);
        String modifiers = "9";
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(modifiers, "startAct", "com.android.horoy.horoycommunity.fragment.TestFFragment", "android.content.Context", "from", "", "void"), 16);
    }

    static final void startActBody(Context context, JoinPoint point) {
    }
}
