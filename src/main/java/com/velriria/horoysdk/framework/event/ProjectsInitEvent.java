package com.velriria.horoysdk.framework.event;

/** 项目初始化完成 */
public class ProjectsInitEvent {
    /**
     * constructor
     */
    public ProjectsInitEvent() {
        //no init.
    }
}
