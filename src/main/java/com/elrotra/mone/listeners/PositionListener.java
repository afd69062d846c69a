package com.elrotra.mone.listeners;

/**
 * A banner page at a position was tapped.
 */
public interface PositionListener {
    void onPositionSelected(int position);
}
