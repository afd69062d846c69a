// Stand-in for Google Play services (device service, not available here): names an API a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O> {
}
