package com.elrotra.mone.listeners;

import com.elrotra.model.entities.SingleItemModel;

/**
 * A home banner was tapped.
 */
public interface ItemSelectListener {
    void onItemSelected(SingleItemModel item);
}
