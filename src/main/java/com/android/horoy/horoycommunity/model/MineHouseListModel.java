/*
 * One house of the user, with code, name and relation; Serializable lets an entry be passed whole,
 * and code and name are also public fields.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 用户的房屋
 */
public class MineHouseListModel implements Serializable {
    public String houseCode;
    public String houseName;
    // 与房屋的关系
    private String relationType;

    public String getHouseCode() {
        return houseCode;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getRelationType() {
        return relationType;
    }
}
