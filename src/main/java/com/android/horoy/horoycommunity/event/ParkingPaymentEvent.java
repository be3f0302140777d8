/*
 * Wraps a refresh flag fixed at construction; getEnabled returns exactly the needRefresh argument.
 */
package com.android.horoy.horoycommunity.event;

public class ParkingPaymentEvent {
    private boolean enabled; //是否需要刷新

    public ParkingPaymentEvent(boolean needRefresh) {
        enabled = needRefresh;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
