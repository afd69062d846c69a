/*
 * Abstract base activity that keeps a Google Play services location client and a cached last
 * location for subclasses. onCreate restores the cached fix and its time from saved state, then
 * builds the client and a high-accuracy request; onStart connects and onStop disconnects. Once
 * connected, an empty cache is filled from the fused provider's last known location when fine or
 * coarse permission is granted. scheduleLocationUpdates registers for updates and queues a delayed
 * refresh task, and onLocationChanged stores the first fix and unregisters. Subclasses supply
 * promptEnableLocation and onLocationStatus.
 */
package com.elrotra.mone.views.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.elrotra.framework.utils.Logger;
import com.elrotra.mone.utils.AppUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class LocationBasedActivity extends BaseScreen implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    protected static final String TAG = "LocationBasedActivity";
    /**
     * Built in runPendingApiCall during onCreate; the lifecycle methods below all dereference it,
     * so it must exist before onStart.
     */
    protected GoogleApiClient apiClient;
    /**
     * Null until the fused provider or saved state supplies a fix; a null value is one of the
     * conditions scheduleLocationUpdates requires.
     */
    protected Location lastLocation;
    protected LocationRequest locationRequest;

    /**
     * Time of the last fix in the default-locale time style, saved and restored together with the
     * location.
     */
    protected String lastUpdatedTimeString;

    protected ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);


    /**
     * True from a successful requestLocationUpdates until stopLocationUpdates, which keeps the
     * listener from registering twice.
     */
    private boolean requestingLocationUpdates = false;

    /**
     * Updates fields based on data stored in the bundle.
     *
     * @param savedInstanceState savedInstanceState
     */
    private void restoreStateFromBundle(Bundle savedInstanceState) {
        Log.i(TAG, "Updating values from bundle");
        if (savedInstanceState != null) {
            // Restore the last known location from the Bundle.
            if (savedInstanceState.keySet().contains("location-key")) {
                lastLocation = savedInstanceState.getParcelable("location-key");
            }

            // Restore the time of the last location update from the Bundle.
            if (savedInstanceState.keySet().contains("last-updated-time-string-key")) {
                lastUpdatedTimeString = savedInstanceState.getString("last-updated-time-string-key");
            }
        }
    }


    /**
     * Registers this activity for both connection and failure callbacks, then builds the request;
     * connecting is left to onStart and onResume.
     */
    protected synchronized void runPendingApiCall() {
        Log.i(TAG, "Building GoogleApiClient");
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();


        checkDailyRedirect();
    }

    protected void checkDailyRedirect() {
        // An update every 10 s (10000 ms), accepted as often as every 5 s, with high accuracy
        // preferred.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    public Location getLastKnownLocation() {
        // Without either permission the cached value is returned untouched; otherwise the cache is
        // overwritten with whatever the provider reports, which may be null.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return lastLocation;
        }
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        return lastLocation;

    }

    @Override
    public void onClick(View v) {
    }

    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        requestingLocationUpdates = false;
    }

    protected void scheduleLocationUpdates(int time, TimeUnit units) {
        Logger.info("onEvent", " " + requestingLocationUpdates + " " + (lastLocation == null) + " " + apiClient.isConnected());
        // Runs only when not already registered, no fix is cached and the client is connected; in
        // any other state the call does nothing.
        if (!requestingLocationUpdates && lastLocation == null && apiClient.isConnected()) {
            // A shut-down executor rejects new tasks, so a fresh single-thread pool replaces it
            // first.
            if (scheduler.isShutdown() || scheduler.isTerminated())
                scheduler = Executors.newScheduledThreadPool(1);
            // The refresh task is queued before the permission check, so it still runs after the
            // delay even when no updates are requested.
            scheduler.schedule(new LocationRefreshRunnable(this), time, units);

            // Neither fine nor coarse location permission granted
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

            // Set only after registering, so the permission-less return above leaves it false and
            // a later call can try again.
            requestingLocationUpdates = true;
        }
    }


    protected void onLocationRefreshed() {

    }

    public abstract void promptEnableLocation();

    public abstract void onLocationStatus(int locationStatus, int numSatellites, String gpsSignalStrength, String networkSignalStrength);

    /**
     * Only logs; the outcome of the resolution started with request code 9000 in
     * onConnectionFailed is not acted on here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult() requestCode " + requestCode + "resultCode" + resultCode);
    }

    @Override
    public void onConnected(Bundle arg0) {

        // If the initial location was never previously requested, we may use
        // the last location
        if (lastLocation == null) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Stamps the current time even when the provider returns no location.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            lastUpdatedTimeString = DateFormat.getTimeInstance().format(new Date());

        } else
            scheduleLocationUpdates(15, TimeUnit.SECONDS);

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.e(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());

        // If there's a resolution, try starting an Activity that will try to
        // get this resolved.
        if (result.hasResolution()) {

            try {
                // Start an Activity that tries to resolve the error
                result.startResolutionForResult(this, 9000);

            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                // The resolution intent could not be sent, so connect again.
                apiClient.connect();
            }

        } else {
            // If no resolution is available, report the error code.
            AppUtils.showErrorDialog(this, result.getErrorCode());
        }

    }

    @Override
    public void onConnectionSuspended(int arg0) {
        Log.e(TAG, "Connection suspended");

        // Try to carry on
        apiClient.connect();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores state before building the client, so the cache is already set when onConnected
        // first runs.
        restoreStateFromBundle(savedInstanceState);
        runPendingApiCall();
    }


    @Override
    public void onLocationChanged(Location location) {
        // Storing the fix and then unregistering makes each registration deliver a single update.
        lastLocation = location;
        lastUpdatedTimeString = DateFormat.getTimeInstance().format(new Date());
        if (requestingLocationUpdates) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removal goes through the client, so it is attempted only while connected.
        if (apiClient.isConnected())
            stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A connected client schedules updates after 15 s; a disconnected one reconnects and
        // continues in onConnected.
        if (!requestingLocationUpdates) {
            if (apiClient.isConnected()) {
                Logger.info("onEvent", "From onResume");
                scheduleLocationUpdates(15, TimeUnit.SECONDS);

            } else
                apiClient.connect();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keys must match those read in restoreStateFromBundle; a null location or time is stored
        // as null.
        savedInstanceState.putParcelable("location-key", lastLocation);
        savedInstanceState.putString("last-updated-time-string-key", lastUpdatedTimeString);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (apiClient.isConnected())
            apiClient.disconnect();
    }
}
