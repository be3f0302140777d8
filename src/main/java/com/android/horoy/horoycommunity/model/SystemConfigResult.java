/*
 * Holds a reply listing system configuration entries as code and name pairs, with both the entries
 * and the reply itself Serializable.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class SystemConfigResult extends BaseResultModel implements Serializable {

    public List<SysConfig> result;

    public static class SysConfig implements Serializable{
        public String configCode = "";
        public String configName = "";
    }
}
