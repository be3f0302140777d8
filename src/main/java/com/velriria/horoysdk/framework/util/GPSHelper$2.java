package com.velriria.horoysdk.framework.util;

import android.location.Location;

import com.qw.soul.permission.bean.Permission;

/**
 * Permission result handler for a location request; helper must be set before it runs.
 */
class GPSHelper$2 extends SoulPermissionUtil.PermissionListener {
    GPSHelper helper;

    GPSHelper$2() {
    }

    @Override // com.velriria.horoysdk.framework.util.SoulPermissionUtil.PermissionListener
    public void onAllPermissionOk(Permission[] permissions) {
        try {
            Location lastKnownLocation = this.helper.getLastKnownLocation();
            // A cached fix is returned at once, with no live updates and no timeout.
            if (lastKnownLocation != null) {
                this.helper.callback.onLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), lastKnownLocation.getAltitude());
                return;
            }
            // One listener per provider so gps and network race, and the first answer wins.
            GPSHelper.MyLocationListener myLocationListener = new GPSHelper.MyLocationListener(this.helper);
            GPSHelper.MyLocationListener myLocationListener2 = new GPSHelper.MyLocationListener(this.helper);
            this.helper.locationListeners.add(myLocationListener);
            this.helper.locationListeners.add(myLocationListener2);
            // 3000 ms minimum interval and 0 distance, so any movement qualifies.
            this.helper.locationManager.requestLocationUpdates("gps", 3000L, 0.0f, myLocationListener);
            try {
                this.helper.locationManager.requestLocationUpdates("network", 3000L, 0.0f, myLocationListener2);
            } catch (Exception e) {
                this.helper.locationManager.removeUpdates(myLocationListener);
                throw e;
            }
            // Timeout and lifecycle observer are added only after updates are requested; both are
            // undone in releaseListener.
            this.helper.startTimeout();
            this.helper.activity.getLifecycle().addObserver(this.helper);
        } catch (Exception e) {
            // Any failure while requesting updates, including a missing provider, goes to onError.
            this.helper.callback.onError(e.getMessage());
        }
    }

    @Override // com.velriria.horoysdk.framework.util.SoulPermissionUtil.PermissionListener
    public void onPermissionDenied(Permission[] permissions) {
        super.onPermissionDenied(permissions);
        this.helper.callback.onError("没有获取到定位权限");
    }
}
