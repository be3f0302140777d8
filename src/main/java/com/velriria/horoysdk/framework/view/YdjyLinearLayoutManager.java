package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that never runs predictive item animations.
 */
public class YdjyLinearLayoutManager extends LinearLayoutManager {

    public YdjyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Predictive item animations are turned off, as in YdjyGridLayoutManager.
        return false;
    }
}
