/*
 * Describes one house or office of the user, with their relation, review state, pending member
 * count and the members as HouseManagementModel entries.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的房屋（或办公室）及其成员
 */
public class MineSpaceModel implements Serializable {
    public String houseCode;
    public String houseName;
    public String userId;
    // 01、05为业主
    public String relationType;
    // 01审核中
    public String status;
    // 待审核成员数
    public int reviewCount;
    /**
     * Members of this space; null when the response omits them.
     */
    public List<HouseManagementModel> relationVos;

    public String getHouseCode() {
        return houseCode;
    }

    public String getHouseName() {
        return houseName;
    }

    public List<HouseManagementModel> getRelationVos() {
        return relationVos;
    }
}
