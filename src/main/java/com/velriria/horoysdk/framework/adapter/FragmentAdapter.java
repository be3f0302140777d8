/*
 * Switches among a fixed list of fragments inside one container by showing the chosen fragment and
 * hiding the others, rather than replacing them. The constructor adds the initial fragment.
 * switchTo adds a target fragment only the first time it is visited. It calls pause/stop on the
 * outgoing fragment, and start/resume on an incoming fragment that was already added, by hand.
 * Every transaction is committed with commitAllowingStateLoss, so commits made after state saving
 * do not throw.
 */
package com.velriria.horoysdk.framework.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentAdapter {
    private List<Fragment> fragments; // fragments to switch between
    private int containerId; // container id to place the fragment
    private int currentIndex; // current Index
    FragmentManager fragmentManager;

    /**
     * initIndex must be a valid index into fragments; the initial fragment is added only if it is
     * non-null and not already added.
     */
    public FragmentAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId, int initIndex) {
        fragmentManager = activity.getSupportFragmentManager();
        this.fragments = fragments;
        this.containerId = containerId;
        Fragment fragment = fragments.get(initIndex);
        if (fragment != null && !fragment.isAdded())
            fragmentManager.beginTransaction()
                    .add(containerId, fragment)
                    .commitAllowingStateLoss();
        currentIndex = initIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void selectFragment(int index) {
        switchTo(index, true);
    }

    public void switchTo(int index, boolean triggerListener) {
        // Reselecting the current index does nothing, so no lifecycle calls or transactions run.
        if (this.currentIndex == index) return;

        Fragment fragment = fragments.get(index);
        FragmentTransaction transaction = newTransaction(index);

        // Here, current fragment is turned into Stop status
        getCurrentFragment().onPause();   //暂停当前tab
        getCurrentFragment().onStop();    //暂停当前tab

        if (fragment.isAdded()) {
            fragment.onStart(); //启动目标tab的onStart()
            fragment.onResume(); //启动目标tab的onResume()
        } else {
            transaction.add(containerId, fragment);
        }
        updateVisibility(index, triggerListener);
        transaction.commitAllowingStateLoss();    // 一定要记得提交事务
    }

    /**
     * Commits one show or hide transaction per fragment, showing only the entry at index, then
     * records index as current. Both values of emit lead to a plain new transaction.
     */
    private void updateVisibility(int index, boolean emit) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction transaction =
                    emit ? newTransaction(index) : fragmentManager.beginTransaction();
            if (index == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
        this.currentIndex = index;
    }

    /**
     * The requested page and the copied current index do not affect the transaction returned.
     */
    private FragmentTransaction newTransaction(int newPage) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int currentIdx = currentIndex;
        return transaction;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public interface OnChangeCallback {
    }
}
