/*
 * Carries a tab index; the constructor always replaces the -1 default.
 */
package com.android.horoy.horoycommunity.event;

/**
 * 首页不同tab事件
 */

public class TabSwitchEvent { //首页的tab切换事件

    public int tabIndex = -1; //tab index

    public TabSwitchEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

}
