/*
 * BaseFragment posts one of these on the default EventBus after its activity is created.
 */
package com.velriria.horoysdk.framework.event;

import com.velriria.horoysdk.framework.fragment.BaseFragment;

/**
 * Fragment 创建事件
 */
public class FragmentCreateEvent {

    public BaseFragment fragment;

    public FragmentCreateEvent(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
