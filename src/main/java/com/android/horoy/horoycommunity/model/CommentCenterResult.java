package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 话题未读消息
 */
public class CommentCenterResult extends BaseResultModel {
}
