/*
 * On click, passes the ProfileUpdatePresenter's ISD code, country name, old mobile number and
 * image, read at click time, to doUpdateProfileOtp.
 */
package com.elrotra.mone.presenter;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    final ProfileUpdatePresenter owner;

    PreviewClickListener(final ProfileUpdatePresenter profileUpdatePresenter) {
        owner = profileUpdatePresenter;
    }

    @Override
    public void onClick(View v) {

                owner.doUpdateProfileOtp(owner.isdCode, owner.countryName, owner.customerMobileOld, owner.customerImage);
    }
}
