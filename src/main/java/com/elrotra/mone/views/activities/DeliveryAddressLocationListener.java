/*
 * Stores each location fix a provider reports into the address screen's lastKnownLocation field.
 * Status changes and providers being enabled or disabled are ignored.
 */
package com.elrotra.mone.views.activities;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Keeps the newest location of a provider for the address lookup.
 */
class DeliveryAddressLocationListener implements LocationListener {
    final DeliveryAddress_Edit_AddActivity activity;

    DeliveryAddressLocationListener(DeliveryAddress_Edit_AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // This is a plain overwrite with no accuracy or time comparison, so each newer fix
        // replaces the previous one.
        activity.lastKnownLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
