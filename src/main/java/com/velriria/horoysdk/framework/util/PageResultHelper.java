/*
 * Starts a page for result and delivers the outcome to a callback instead of the activity's
 * onActivityResult. A headless RequestFragment, found or added under a fixed tag, launches the
 * page through OneFragmentActivity and stores each callback under its request code.
 */
package com.velriria.horoysdk.framework.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;

public class PageResultHelper {
    public static void startForResult(FragmentActivity fragmentActivity, Class cls, Bundle bundle, Callback callback) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        RequestFragment requestFragment = (RequestFragment) supportFragmentManager.findFragmentByTag("tag_request_fragment");
        if (requestFragment == null) {
            requestFragment = new RequestFragment();
            supportFragmentManager.beginTransaction().add(requestFragment, "tag_request_fragment").commitAllowingStateLoss();
            // Runs the add now, so the fragment is attached before start launches from it.
            supportFragmentManager.executePendingTransactions();
        }
        requestFragment.start(cls, bundle, callback);
    }

    public interface Callback {
        void onResult(int resultCode, Intent data);
    }

    public static class RequestFragment extends Fragment {
        SparseArray<Callback> callbacks = new SparseArray<>();

        public void start(Class cls, Bundle bundle, Callback callback) {
            // The request code is the current callback count: the first launch uses 0 and the next
            // uses 1, and each callback is stored under that same code.
            OneFragmentActivity.launchForResult(this, cls, bundle, this.callbacks.size());
            this.callbacks.put(this.callbacks.size(), callback);
        }

        @Override // android.support.v4.app.Fragment
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Unknown codes are ignored; callbacks stay stored after use.
            Callback callback = this.callbacks.get(requestCode);
            if (callback == null) {
                return;
            }
            callback.onResult(resultCode, data);
        }
    }
}
