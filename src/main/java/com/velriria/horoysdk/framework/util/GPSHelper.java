package com.velriria.horoysdk.framework.util;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velriria.horoysdk.framework.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One-shot location lookup: it reports a cached fix or the first live update, and stops after 3.5
 * seconds otherwise.
 */
public class GPSHelper implements LifecycleObserver {
    BaseActivity activity;
    Callback callback;
    LocationManager locationManager;
    List<LocationListener> locationListeners = new ArrayList();
    /**
     * On timeout, listeners are released before the error callback so no late fix reports after
     * the error.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            GPSHelper.this.releaseListener();
            if (GPSHelper.this.callback != null) {
                GPSHelper.this.callback.onError("定位超时");
            }
        }
    };

    public interface Callback {
        void onError(String message);

        void onLocation(double latitude, double longitude, double altitude);
    }

    /**
     * Callers must hold location permission before this runs.
     */
    @SuppressLint({"MissingPermission"})
    @Nullable
    final Location getLastKnownLocation() {
        Location location = null;
        for (String str : this.locationManager.getProviders(true)) {
            Location lastKnownLocation = this.locationManager.getLastKnownLocation(str);
            // Smaller accuracy means a tighter radius, so the lower value wins.
            if (lastKnownLocation != null && (location == null || lastKnownLocation.getAccuracy() < location.getAccuracy())) {
                location = lastKnownLocation;
            }
        }
        return location;
    }

    final void startTimeout() {
        // Runs on the activity's handler, so removeCallbacks in releaseListener can cancel it.
        this.activity.handler.postDelayed(this.timeoutRunnable, 3500L);
    }

    /**
     * Also runs on destroy, so listeners and the timeout do not outlive the activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void releaseListener() {
        for (LocationListener locationListener : this.locationListeners) {
            this.locationManager.removeUpdates(locationListener);
        }
        // Cleared after removal so a second release does nothing extra.
        this.locationListeners.clear();
        this.activity.getLifecycle().removeObserver(this);
        this.activity.handler.removeCallbacks(this.timeoutRunnable);
    }

    /**
     * Listener that reports the first fix it receives and then shuts down all updates.
     */
    static class MyLocationListener implements LocationListener {
        GPSHelper helper;

        MyLocationListener(GPSHelper helper) {
            this.helper = helper;
        }

        @Override // android.location.LocationListener
        public void onLocationChanged(Location location) {
            // The callback fires before release; whichever provider answers first ends both
            // listeners.
            this.helper.callback.onLocation(location.getLatitude(), location.getLongitude(), location.getAltitude());
            this.helper.releaseListener();
        }

        @Override // android.location.LocationListener
        public void onProviderDisabled(String provider) {
        }

        @Override // android.location.LocationListener
        public void onProviderEnabled(String provider) {
        }

        @Override // android.location.LocationListener
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
