/*
 * Computes the space the product group needs and reports it to the fragment's listener as
 * attribute rows plus the min/max label.
 */
package com.elrotra.mone.views.fragments;

class ProductGroupHeightRunnable implements Runnable {

    final ProductAttributeMultiSelectionFragment fragment;

    ProductGroupHeightRunnable( ProductAttributeMultiSelectionFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // measure(0,0) uses UNSPECIFIED specs, so the label reports the height it wants even
        // before layout.
        fragment.viewHolder.tvProductGroupMinMax.measure(0,0);
        // For 3 attributes with an itemHeight of 50 and a 20-pixel label, adjustHeight gets 170
        // with isAttributeSelected false.
        fragment.listener.adjustHeight( ( fragment.attributes.size() * ProductAttributeMultiSelectionFragment
                .itemHeight ) + fragment.viewHolder.tvProductGroupMinMax.getMeasuredHeight(),false);
    }
}
