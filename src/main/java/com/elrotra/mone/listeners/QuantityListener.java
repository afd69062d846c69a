package com.elrotra.mone.listeners;

/**
 * List row tap at a position, and the list footer's load-more tap.
 */
public interface QuantityListener {
    void onQuantityChanged(int position);

    void onQuantityReset();
}
