package com.elrotra.mone.views.widgets;

/**
 * Interface for letting FastScroller know what text to display at a given position. Used to update
 * it's value while scrolling.
 */
public interface SectionTextProvider {
    /**
     * Return the title of the item at position <code>position</code>
     * @param position position of the list item
     * @return the text to display.
     */
    String getSectionText(int position);
}
