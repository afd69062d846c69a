package com.elrotra.mone.callbacks;

import android.content.Context;

import com.elrotra.model.entities.GetDashboardResponse;

/**
 * Merchant dashboard callbacks; the drawer menu comes from NavigationCallback. showDashboardError
 * receives a share URL.
 */
public interface DashboardView extends NavigationCallback {

    Context getContext();

    void showProgress();

    void hideProgress();

    void showError(int errorType, int errorCode, String message, String title);

    void showDashboard(GetDashboardResponse response);

    void showDashboardError(String shareUrl);

    void onCartCleared();
}
