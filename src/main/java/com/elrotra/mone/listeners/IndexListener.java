package com.elrotra.mone.listeners;

/**
 * Contact list row taps: onIndexRemoved opens the contact, onIndexSelected follows a check box.
 */
public interface IndexListener {
    void onIndexRemoved(int position);

    void onIndexSelected(int position);
}
