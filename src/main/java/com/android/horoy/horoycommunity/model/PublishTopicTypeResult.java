/*
 * Response model for topic types: the base result wrapper carries result, a list in which each
 * entry pairs a type code with a type name.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.util.List;

/**
 * 话题类型
 */
public class PublishTopicTypeResult extends BaseResultModel {
    private List<PublishTopicType> result;

    public List<PublishTopicType> getResult() {
        return result;
    }

    /**
     * One topic type entry. It has getters only, so its fields come from whatever builds it from
     * the response.
     */
    public static class PublishTopicType {
        private String typeCode;
        private String typeName;

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
