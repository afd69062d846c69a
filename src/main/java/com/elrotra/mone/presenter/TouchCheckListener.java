/*
 * Forwards radio selection changes to the owner's view as the checked button id.
 */
package com.elrotra.mone.presenter;

import android.widget.RadioGroup;

class TouchCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ProductListingPresenter3 owner;

    TouchCheckListener(ProductListingPresenter3 owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Changes made while the group is not in touch mode are ignored.
        if (radioGroup.isInTouchMode()) {
            owner.view.onOptionChecked(radioGroup.getCheckedRadioButtonId());
        }
    }
}
