package com.elrotra.mone.listeners;

/**
 * A filter value at a position was checked or unchecked.
 */
public interface ToggleListener {
    void onToggle(int position, boolean isChecked);
}
