/*
 * Response model for the getSysConfig request in HttpApi, holding a list of configuration code and
 * name pairs.
 */
package com.velriria.business.convenience_phone.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class SystemConfigResult extends BaseResultModel implements Serializable {

    public List<SysConfig> result;

    public static class SysConfig implements Serializable {
        /**
         * Both fields start as empty strings, so a freshly built instance holds no nulls here.
         */
        public String configCode = "";
        public String configName = "";
    }
}
