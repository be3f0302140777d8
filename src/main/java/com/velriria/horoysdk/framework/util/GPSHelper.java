/*
 * Obtains one location fix for a BaseActivity and reports it through Callback. Once permission is
 * granted, LocationPermissionListener uses the most accurate cached fix if there is one. Otherwise
 * it registers GPS and network listeners, starts a 3.5-second timeout on the activity's handler
 * and observes the lifecycle. A fix, the timeout or the activity's destruction each end in
 * releaseListener, which unregisters the listeners, stops observing and cancels the timeout.
 */
package com.velriria.horoysdk.framework.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.qw.soul.permission.bean.Permission;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.util.L;

import java.util.ArrayList;
import java.util.List;

public class GPSHelper implements LifecycleObserver {
    /**
     * Must be non-null when a request starts, since the timeout and lifecycle steps dereference
     * it.
     */
    BaseActivity activity;
    Callback callback;
    LocationManager locationManager;
    /**
     * Listeners currently registered with locationManager; releaseListener unregisters them and
     * empties the list.
     */
    List<LocationListener> locationListeners = new ArrayList();
    /**
     * Runs only if no fix arrived in time; it releases the listeners first, so no later fix
     * reaches the callback after the error.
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
     * Checks every enabled provider and keeps the fix with the smallest accuracy radius, so a 30 m
     * network fix beats a 50 m GPS fix. Returns null when no provider has a cached fix.
     */
    @SuppressLint({"MissingPermission"})
    @Nullable
    final Location getLastKnownLocation() {
        Location location = null;
        for (String str : this.locationManager.getProviders(true)) {
            Location lastKnownLocation = this.locationManager.getLastKnownLocation(str);
            if (lastKnownLocation != null && (location == null || lastKnownLocation.getAccuracy() < location.getAccuracy())) {
                location = lastKnownLocation;
            }
        }
        return location;
    }

    final void startTimeout() {
        // 3500 ms is just over the 3000 ms minimum update interval requested from each provider.
        this.activity.handler.postDelayed(this.timeoutRunnable, 3500L);
    }

    /**
     * Bound to ON_DESTROY so a page closed mid-request drops its listeners; it is also called
     * directly after a fix or a timeout.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void releaseListener() {
        for (LocationListener locationListener : this.locationListeners) {
            this.locationManager.removeUpdates(locationListener);
        }
        this.locationListeners.clear();
        this.activity.getLifecycle().removeObserver(this);
        // Cancelling here means a fix that arrives first prevents a later timeout error.
        this.activity.handler.removeCallbacks(this.timeoutRunnable);
    }

    /**
     * One instance is made per provider; the first fix from either one reports and then releases
     * both registrations.
     */
    static class MyLocationListener implements LocationListener {
        GPSHelper helper;

        MyLocationListener(GPSHelper helper) {
            this.helper = helper;
        }

        @Override // android.location.LocationListener
        public void onLocationChanged(Location location) {
            this.helper.callback.onLocation(location.getLatitude(), location.getLongitude(), location.getAltitude());
            // Releasing after reporting stops the other provider from delivering a second fix.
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

    /**
     * The activity must be assigned before a click; a launch failure, such as no screen handling
     * the action, is logged, not thrown.
     */
    static final class LocationSettingsClickListener implements View.OnClickListener {
        Activity activity;

        LocationSettingsClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            try {
                this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    /**
     * Continues the request after the permission result; helper must be assigned before then.
     */
    static class LocationPermissionListener extends SoulPermissionUtil.PermissionListener {
        GPSHelper helper;

        LocationPermissionListener() {
        }

        @Override // com.velriria.horoysdk.framework.util.SoulPermissionUtil.PermissionListener
        public void onAllPermissionOk(Permission[] permissions) {
            try {
                Location lastKnownLocation = this.helper.getLastKnownLocation();
                // A cached fix answers at once, with no listeners, timeout or observer set up.
                if (lastKnownLocation != null) {
                    this.helper.callback.onLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), lastKnownLocation.getAltitude());
                    return;
                }
                GPSHelper.MyLocationListener myLocationListener = new GPSHelper.MyLocationListener(this.helper);
                GPSHelper.MyLocationListener myLocationListener2 = new GPSHelper.MyLocationListener(this.helper);
                this.helper.locationListeners.add(myLocationListener);
                this.helper.locationListeners.add(myLocationListener2);
                // Minimum distance 0 lets any update qualify; only the first update is used.
                this.helper.locationManager.requestLocationUpdates("gps", 3000L, 0.0f, myLocationListener);
                try {
                    this.helper.locationManager.requestLocationUpdates("network", 3000L, 0.0f, myLocationListener2);
                } catch (Exception e) {
                    // If the network registration fails, the GPS listener is removed before
                    // rethrowing, so the outer catch reports the error with nothing left
                    // registered.
                    this.helper.locationManager.removeUpdates(myLocationListener);
                    throw e;
                }
                this.helper.startTimeout();
                this.helper.activity.getLifecycle().addObserver(this.helper);
            } catch (Exception e) {
                // Any failure, such as a missing provider, reaches the callback with the exception
                // message, which may be null.
                this.helper.callback.onError(e.getMessage());
            }
        }

        @Override // com.velriria.horoysdk.framework.util.SoulPermissionUtil.PermissionListener
        public void onPermissionDenied(Permission[] permissions) {
            super.onPermissionDenied(permissions);
            this.helper.callback.onError("没有获取到定位权限");
        }
    }
}
