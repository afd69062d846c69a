// Stand-in for Google Play services location (device service, not available here): the location client (callers only keep it).
package com.google.android.gms.location;

public class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }
}
