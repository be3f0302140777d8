/*
 * Carries a house id; the constructor overwrites the empty default, even with null.
 */
package com.android.horoy.horoycommunity.event;

public class SwitchDefaultHouseEvent {

    public String houseId = ""; //当前房屋的id

    public SwitchDefaultHouseEvent(String houseId) {
        this.houseId = houseId;
    }

}
