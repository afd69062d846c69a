package com.elrotra.mone.listeners;

import com.elrotra.model.entities.SingleItemModel;

/**
 * A home product was tapped.
 */
public interface ItemRemoveListener {
    void onItemRemoved(SingleItemModel item);
}
