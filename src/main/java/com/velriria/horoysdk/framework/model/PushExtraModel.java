/*
 * Plain holder for three strings (id, key and message id), each defaulting to empty.
 */
package com.velriria.horoysdk.framework.model;

public class PushExtraModel {
    public String id = "";
    public String key = "";
    public String msgId = "";
}
