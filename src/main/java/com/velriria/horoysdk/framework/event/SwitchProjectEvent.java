package com.velriria.horoysdk.framework.event;

/** 项目切换完成 */
public class SwitchProjectEvent {
    /**
     * constructor
     */
    public SwitchProjectEvent() {
        //no init.
    }
}
