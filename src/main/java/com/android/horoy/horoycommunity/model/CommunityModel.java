/*
 * Wraps one page of topic list entries; the list is null when nothing sets it.
 */
package com.android.horoy.horoycommunity.model;

import java.util.List;

/**
 * 话题列表分页
 */
public class CommunityModel {
    private List<CommunityBaseModel> results;

    public List<CommunityBaseModel> getResults() {
        return results;
    }
}
