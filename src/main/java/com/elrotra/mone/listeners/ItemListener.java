package com.elrotra.mone.listeners;

/**
 * Marker for screens that host item lists; declares nothing.
 */
public interface ItemListener {
}
