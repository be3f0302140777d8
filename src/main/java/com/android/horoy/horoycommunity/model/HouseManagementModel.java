/*
 * Describes one member bound to a house, with their relation, position and review status;
 * Serializable lets a member be passed whole.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 房屋成员
 */
public class HouseManagementModel implements Serializable {
    private String userHouseId;
    private String userId;
    public String userName;
    private String relationType;
    // 1户主
    private String position;
    // 00已解绑 01待审核 02已通过 03未通过
    public String status;

    public String getUserHouseId() {
        return userHouseId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Returns the raw code unchanged; no helper here turns it into a flag.
     */
    public String getStatus() {
        return status;
    }
}
