/*
 * Plain mutable bean for one open-door record, with a getter and setter per field and no checks.
 * Unset fields keep Java's defaults, 0 or null. devSn, eventType and eventTime match the keys
 * LibDevModel puts in each record map.
 */
package com.synotor.sdk.storage;

/*
one open-door record as stored in opendoor_record_info
 */
public class LogEvent {

    private String devSn;
    private int eventType;
    private int terminalApplyType;
    private int terminalOsType;
    /**
     * Kept as text; LibDevModel's records carry eventTime as yyyyMMddHHmmss strings.
     */
    private String eventTime;
    private int uploadResult;
    private String expand;

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getTerminalApplyType() {
        return terminalApplyType;
    }

    public void setTerminalApplyType(int terminalApplyType) {
        this.terminalApplyType = terminalApplyType;
    }

    public int getTerminalOsType() {
        return terminalOsType;
    }

    public void setTerminalOsType(int terminalOsType) {
        this.terminalOsType = terminalOsType;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public int getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(int uploadResult) {
        this.uploadResult = uploadResult;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }
}
