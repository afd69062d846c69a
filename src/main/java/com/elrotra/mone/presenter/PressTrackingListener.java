/*
 * Stores on its ProductListingPresenter3 owner whether each checked-state change happened while
 * the button was pressed, by writing button.isPressed() into owner.flag.
 */
package com.elrotra.mone.presenter;

import android.widget.CompoundButton;

class PressTrackingListener implements CompoundButton.OnCheckedChangeListener {
    final ProductListingPresenter3 owner;

    PressTrackingListener(ProductListingPresenter3 productListingPresenter3) {
        this.owner = productListingPresenter3;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        this.owner.flag = button.isPressed();
    }
}
