package com.elrotra.mone.views.widgets.bubble;

/**
 * Listener to listen to show/hide events and scrolling.
 */
public interface FastScrollListener {
    /**
     * Called when the bubble has to be shown on the scrolling area.
     */
    void show();

    /**
     * Called when the bubble should be hidden from the scrolling area.
     */
    void hide();

    /**
     * Scroll start and finish notifications. Implementations may leave them empty.
     */
    void onScrollStarted();
    void onScrollFinished();
}
