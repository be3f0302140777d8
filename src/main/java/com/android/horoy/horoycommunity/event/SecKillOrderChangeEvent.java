/*
 * Records which parts of an order changed as three public flags, all false by default. Each mark
 * method sets one flag and returns the same instance, so calls chain:
 * markStockChanged().markPriceChanged() leaves statusChanged false.
 */
package com.android.horoy.horoycommunity.event;

public class SecKillOrderChangeEvent {

    public SecKillOrderChangeEvent markStockChanged() {
        stockChanged = true;
        return this;
    }

    public SecKillOrderChangeEvent markPriceChanged() {
        priceChanged = true;
        return this;
    }

    public SecKillOrderChangeEvent markStatusChanged() {
        statusChanged = true;
        return this;
    }

    public boolean stockChanged;
    public boolean priceChanged;
    public boolean statusChanged;

}
