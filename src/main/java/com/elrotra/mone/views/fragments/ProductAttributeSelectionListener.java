/*
 * Empty AttributeSelectionListener for the multi-selection fragment: every callback ignores its
 * input and does nothing.
 */
package com.elrotra.mone.views.fragments;

class ProductAttributeSelectionListener implements ProductAttributeMultiSelectionFragment.AttributeSelectionListener {

    final ProductAttributeMultiSelectionFragment fragment;

    ProductAttributeSelectionListener( ProductAttributeMultiSelectionFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void setRecyclerEnabled( boolean isAttributeSelected ) {
    }

    @Override
    public int adjustHeight( int pendingAttributeCount, boolean isAttributeSelected ) {
        // The height request is ignored and 0 is always returned, whatever count or flag is
        // passed.
        return 0;
    }

    @Override
    public void setValid( boolean valid ) {
    }
}
