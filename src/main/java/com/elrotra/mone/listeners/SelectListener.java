package com.elrotra.mone.listeners;

/**
 * A filter key at a position was picked.
 */
public interface SelectListener {
    void onSelect(int position);
}
