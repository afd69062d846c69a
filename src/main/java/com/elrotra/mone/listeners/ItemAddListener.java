package com.elrotra.mone.listeners;

import com.elrotra.model.entities.SingleItemModel;

/**
 * A home category was tapped.
 */
public interface ItemAddListener {
    void onItemAdded(SingleItemModel item);
}
