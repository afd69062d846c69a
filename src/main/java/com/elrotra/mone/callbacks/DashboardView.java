package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.GetDashboardResponse;

/**
 * Merchant dashboard callbacks; the drawer menu comes from NavigationCallback. showDashboardError
 * receives a share URL.
 */
public interface DashboardView extends NavigationCallback {

    void showDashboard(GetDashboardResponse response);

    void showDashboardError(String shareUrl);

    void onCartCleared();

    void showProgressDialog();
}
