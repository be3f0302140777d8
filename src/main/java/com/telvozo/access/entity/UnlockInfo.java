package com.telvozo.access.entity;

import java.util.List;

/**
 * One open request: the card presented, the permitted gates, the gates found and the one chosen.
 */
public class UnlockInfo {

    private long cardId;
    /**
     * There is no setter, so as an int field this stays 0.
     */
    private int useType;
    private boolean unlock;
    /**
     * Gates the user may open; only these names count as found.
     */
    private List<DeviceInfo> rightDevices;
    /**
     * Every permitted gate the scan saw; gateInfo is the one picked from them.
     */
    private List<TelvozoGateInfo> telvozoGateInfos;
    private TelvozoGateInfo gateInfo;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public int getUseType() {
        return useType;
    }

    /**
     * True to open the gate, false to only report the gates found.
     */
    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    /**
     * Callers use this spelling.
     */
    public List<DeviceInfo> getRightDevcies() {
        return rightDevices;
    }

    public void setRightDevices(List<DeviceInfo> rightDevices) {
        this.rightDevices = rightDevices;
    }

    public List<TelvozoGateInfo> getTelvozoGateInfos() {
        return telvozoGateInfos;
    }

    public void setTelvozoGateInfos(List<TelvozoGateInfo> telvozoGateInfos) {
        this.telvozoGateInfos = telvozoGateInfos;
    }

    public TelvozoGateInfo getGateInfo() {
        return gateInfo;
    }

    public void setGateInfo(TelvozoGateInfo gateInfo) {
        this.gateInfo = gateInfo;
    }
}
