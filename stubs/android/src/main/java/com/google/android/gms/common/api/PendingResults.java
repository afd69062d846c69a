// Stand-in for Google Play services (device service, not available here): makes results that are already there.
package com.google.android.gms.common.api;

public final class PendingResults {
    private PendingResults() {
    }

    public static <R> PendingResult<R> immediatePendingResult(R result) {
        return new PendingResult<>(result);
    }
}
