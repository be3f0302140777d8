/*
 * Records one item of a release request as a goods name and a count. It is Serializable so it can
 * be passed around as one object, and either value can be changed after construction through its
 * setter.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 申请放行
 */
public class ApplyReleaseModel implements Serializable {

    private String passGoodsName; // 物品名称
    private int passGoodsCount; // 物品数量

    /**
     * Takes both values up front without validation, so a null name or a zero or negative count is
     * stored as given.
     */
    public ApplyReleaseModel(String passGoodsName, int passGoodsCount) {
        this.passGoodsName = passGoodsName;
        this.passGoodsCount = passGoodsCount;
    }

    public String getPassGoodsName() {
        return passGoodsName;
    }

    public void setPassGoodsName(String passGoodsName) {
        this.passGoodsName = passGoodsName;
    }

    public int getPassGoodsCount() {
        return passGoodsCount;
    }

    public void setPassGoodsCount(int passGoodsCount) {
        this.passGoodsCount = passGoodsCount;
    }

}
