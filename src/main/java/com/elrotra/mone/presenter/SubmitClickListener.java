/*
 * On click, reads fourteen ProfileUpdatePresenter fields as they stand at that moment, from the
 * country code through the three document URIs, and passes them all to doUpdateProfile.
 */
package com.elrotra.mone.presenter;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ProfileUpdatePresenter owner;

    SubmitClickListener(final ProfileUpdatePresenter profileUpdatePresenter) {
        owner = profileUpdatePresenter;
    }

    @Override
    public void onClick(View v) {
                owner.doUpdateProfile(owner.countryCode,owner.countryName,owner.isdCode, owner.customerImage, owner.customerId, owner.customerMobileOld, owner.photoUri,
                        owner.customerName, owner.customerAddress, owner.idFrontUri, owner.idBackUri, owner.docUri1, owner.docUri2,owner.docUri3);
    }
}
