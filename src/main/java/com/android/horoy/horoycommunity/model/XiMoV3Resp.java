/*
 * Holds a reply that nests the XiMoV3Model under result.ximoV3; both links start null until
 * filled.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;

public class XiMoV3Resp extends BaseResultModel{
    public XiMoV3Data result;

    public static class XiMoV3Data implements Serializable {
        public XiMoV3Model ximoV3;
    }
}
