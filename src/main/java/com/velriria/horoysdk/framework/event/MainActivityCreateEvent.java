package com.velriria.horoysdk.framework.event;

/**
 * 主页创建事件
 */
public class MainActivityCreateEvent {
}
