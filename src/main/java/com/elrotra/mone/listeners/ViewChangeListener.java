package com.elrotra.mone.listeners;

/**
 * Product and SKU list row actions, by position: onViewChanged opens the item, onViewShown shows
 * its SKUs, onViewSwapped sets its quantity, onViewMoved adds it to the cart, onViewRemoved buys it
 * now, onViewHidden reports an inquiry/order mix, onViewResized toggles a SKU in the wishlist.
 */
public interface ViewChangeListener {
    void onViewChanged(int position);

    void onViewShown(int position);

    void onViewSwapped(int position, int quantity);

    void onViewMoved(int position, float fromX, float fromY);

    void onViewRemoved(int position);

    void onViewHidden(int purchaseAction);

    void onViewResized(int first, int second);
}
