/*
 * Dispatches handler messages to a target held only through a weak reference, so queued messages
 * do not keep the target reachable; subclasses get handleWithTarget, which is skipped once the
 * target has been collected.
 */
package com.velriria.horoysdk.framework.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Description :消息处理handler
 */
public abstract class ALHandler<T> extends Handler {

    private WeakReference<T> weakTarget = null;

    public ALHandler(T weakObject) {
        super();
        this.weakTarget = new WeakReference<T>(weakObject);
    }

    @Override
    public void handleMessage(Message msg) {
        // The reference is read once per message, so the null check and the callback see the same
        // object.
        T target = weakTarget.get();
        if (target != null) {
            handleWithTarget(msg, target);
        }

    }

    /**
     * 可替代handleMessage方法，不需要判断target是否为null
     *
     * @param msg
     * @param target 当且仅当target不为null时则回调此方法
     */
    public abstract void handleWithTarget(Message msg, T target);
}
