/*
 * Maps a drawer group tap to one NavigationCallback action, chosen by the title that the list's
 * adapter holds at the tapped position. Titles are matched as exact strings, some titles share an
 * action, and a title outside the set runs nothing.
 */
package com.elrotra.mone.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.elrotra.mone.callbacks.NavigationCallback;

/**
 * Runs the drawer action named by the tapped group title. The groups have no children, so every
 * tap is consumed.
 */
public class GroupClickHandler implements ExpandableListView.OnGroupClickListener {
    private final NavigationCallback callback;

    /**
     * Only the callback is kept; neither flag changes which action a title triggers.
     */
    public GroupClickHandler(NavigationCallback callback, boolean isOnlyBusiness, boolean isGmailLogin) {
        this.callback = callback;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // String.valueOf turns a null group into the text "null" and any other object into its
        // toString, so the adapter's group objects must render as the exact titles below.
        String title = String.valueOf(parent.getExpandableListAdapter().getGroup(groupPosition));
        // The match is case-sensitive: "logout", or "Logout" with a trailing space, runs no
        // action.
        switch (title) {
            case "Login":
                callback.onGuestHeaderClick();
                break;
            case "Home":
            case "Dashboard":
                callback.openDashboard();
                break;
            case "Categories":
                callback.openProductCatalog();
                break;
            case "Order Inbox":
                callback.openMerchantOrderInbox();
                break;
            // Both titles lead to the same share action.
            case "Send Message":
            case "Refer to Friends":
                callback.shareStoreMessages();
                break;
            case "Goo.gl Insights":
                callback.openStatistics();
                break;
            case "Buyers":
                callback.openCustomerList();
                break;
            case "Contacts":
                callback.openContactList();
                break;
            case "My Order History":
                callback.openOrderHistory();
                break;
            case "My Addresses":
                callback.openDeliveryAddresses();
                break;
            case "Wishlist":
                callback.openWishlist();
                break;
            case "Shopping List":
                callback.openWishlistFlagged();
                break;
            case "Exit Store":
                callback.switchStore();
                break;
            case "About Us":
                callback.openAboutUs();
                break;
            case "Change Password":
                callback.openChangePassword();
                break;
            case "Privacy Policy":
                callback.openPrivacyPolicy();
                break;
            case "Terms & Conditions":
                callback.openTermsAndConditions();
                break;
            case "Logout":
                callback.logout();
                break;
        }
        // Returning true marks the click as handled, so the list's default expand and collapse
        // handling does not run for these groups.
        return true;
    }
}
