// Stand-in for Google Play services (device service, not available here): hears a PendingResult.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
