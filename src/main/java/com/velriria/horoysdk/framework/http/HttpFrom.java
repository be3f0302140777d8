/*
 * Gives each caller of CommonHttpApi a request tag through getReqTag, passed as the first argument
 * of every call.
 */
package com.velriria.horoysdk.framework.http;

import android.support.annotation.Keep;

@Keep
public interface HttpFrom {

    /**
     * 请求的tag
     */
    String getReqTag();

}
