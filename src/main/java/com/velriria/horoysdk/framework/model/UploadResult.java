package com.velriria.horoysdk.framework.model;

import java.util.Map;

/**
 * Answer of file/upload.do: result maps each uploaded file name to its url.
 */
public class UploadResult extends BaseResultModel {
    /**
     * The typed result, next to the inherited code, desc and scoreBody.
     */
    public Map<String, String> result;
}
