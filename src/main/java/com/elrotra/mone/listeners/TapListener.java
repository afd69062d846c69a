package com.elrotra.mone.listeners;

/**
 * A list row at a position was tapped.
 */
public interface TapListener {
    void onTap(int position);
}
