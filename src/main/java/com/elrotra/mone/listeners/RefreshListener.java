package com.elrotra.mone.listeners;

/**
 * The cart changed; the host redraws its totals.
 */
public interface RefreshListener {
    void onRefresh();
}
