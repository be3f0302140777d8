/*
 * Runnable that hands its stored type to the dispatcher's dispatch method when it runs.
 */
package com.synotor.sdk.b.a;

import java.lang.reflect.Type;

/**
 * 解析网络返回数据
 *
 * @param <R> response type
 */
public class ParseRunnable<R> implements Runnable {

    private Type type;
    private ResultDispatcher dispatcher;

    @Override
    public void run() {
        dispatcher.dispatch(type);
    }
}
