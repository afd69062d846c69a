/*
 * Actions the navigation drawer can fire on its host: two header clicks (guest and signed-in), one
 * opener per destination screen, and store-level actions to share messages, switch or refresh the
 * store, and log out.
 */
package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Left drawer actions: the header (guest or signed-in user) and the menu entries.
 */
public interface NavigationCallback extends BaseView {

    /**
     * GroupClickHandler calls this for the "Login" title.
     */
    void onGuestHeaderClick();

    void onUserHeaderClick();

    void openDashboard();

    void openProductCatalog();

    void openBranchCatalogs();

    void openAboutUs();

    void openMerchantOrderInbox();

    void openCustomerList();

    void openContactList();

    void openDeliveryAddresses();

    void openOrderHistory();

    void openWishlist();

    void openWishlistFlagged();

    void openStatistics();

    void openFirebaseChat();

    void openChatUserList();

    void openChangePassword();

    void openPrivacyPolicy();

    void openTermsAndConditions();

    void shareStoreMessages();

    void switchStore();

    void refreshStoreData();

    void logout();
}
