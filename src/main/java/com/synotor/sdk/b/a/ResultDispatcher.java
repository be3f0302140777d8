package com.synotor.sdk.b.a;

import java.lang.reflect.Type;

/**
 * Hands a response, parsed as the given type, to its receiver.
 */
public interface ResultDispatcher {

    void dispatch(Type type);
}
