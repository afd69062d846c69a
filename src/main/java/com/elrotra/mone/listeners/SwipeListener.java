package com.elrotra.mone.listeners;

/**
 * Share message rows: onSwipeStart for a row tap, onSwipeEnd for its view button, onSwipeMove
 * (message id, position) for its delete button.
 */
public interface SwipeListener {
    void onSwipeStart(int position);

    void onSwipeEnd(int position);

    void onSwipeMove(int messageId, int position);
}
