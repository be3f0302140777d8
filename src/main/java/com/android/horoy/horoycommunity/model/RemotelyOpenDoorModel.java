/*
 * Pairs a door type code with its access keys. Both fields are set only in the constructor and
 * read through getters.
 */
package com.android.horoy.horoycommunity.model;

import java.util.List;

/**
 * 远程开门的一组门禁：0001为大门，其余为单元编码
 */
public class RemotelyOpenDoorModel {
    private String doorType;
    private List<AccessKeyModel> modelList;

    public RemotelyOpenDoorModel(String doorType, List<AccessKeyModel> modelList) {
        this.doorType = doorType;
        this.modelList = modelList;
    }

    public String getDoorType() {
        return doorType;
    }

    public List<AccessKeyModel> getModelList() {
        return modelList;
    }
}
