package com.elrotra.mone.listeners;

/**
 * Order history row action at a position.
 */
public interface DeleteListener {
    void onDelete(int position);
}
