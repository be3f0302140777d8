package com.velriria.horoysdk.framework.model;

import android.support.annotation.Keep;

/**
 * Envelope of every server answer: {code, desc, result}; code 10000 is success. Subclasses
 * declare their own typed result.
 */
@Keep
public class BaseResultModel {
    public int code;
    public String desc;
    /** Points granted by this request, shown by IntegralToastInterceptor. */
    public ScoreBody scoreBody;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Keep
    public static class ScoreBody {
        public String desc;
        public int score;
    }
}
