/*
 * Describes one car of the user with its park, card and validity; it is read through getters only,
 * and Serializable lets it be passed whole.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

/**
 * 我的车辆
 */
public class ParkingPaymentModel implements Serializable {
    private String id;
    private String carNo;
    private String parkCode;
    private String parkName;
    // 月卡Id，0为临时车
    private String myCardId;
    private String cardType;
    // 0已过期
    private String cardStatus;
    /**
     * Issue and end times are strings as received, not parsed dates.
     */
    private String issueTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    /**
     * The id is a string, so a temporary car holds the text "0" and must be compared as a string,
     * not as a number.
     */
    public String getMyCardId() {
        return myCardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
