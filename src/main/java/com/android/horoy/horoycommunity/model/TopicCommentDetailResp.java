/*
 * Holds a reply carrying one comment query model as its result.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class TopicCommentDetailResp extends BaseResultModel {

    public CommentQueryModel result;
}
