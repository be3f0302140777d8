/*
 * Holds the arguments captured for SKCommentListFragment.startAct so StarterAspect's around advice
 * can run the method body: run unpacks the stored context, company id and join point and passes
 * them to startActAdvice.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SKCommentListFragment$AjcClosure1 extends AroundClosure {
    public SKCommentListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SKCommentListFragment.startActAdvice((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
