package com.android.horoy.horoycommunity.model;

/**
 * 社区活动
 */
public class CommunityMovableModel {
}
