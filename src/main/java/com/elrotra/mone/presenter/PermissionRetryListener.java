/*
 * Dialog button handler that asks again for READ_PHONE_STATE with request code 99. It then calls
 * completeRegistration right away with its three stored strings and the presenter's five upload
 * URIs. It does not wait for the permission result.
 */
package com.elrotra.mone.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRetryListener implements DialogInterface.OnClickListener {
    final RegistrationPresenter presenter;
    final String firstValue;
    final String secondValue;
    final String thirdValue;

    PermissionRetryListener(RegistrationPresenter p, String f, String b, String f2) {
        this.presenter = p;
        this.firstValue = f;
        this.secondValue = b;
        this.thirdValue = f2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // The presenter's context is cast to Activity, so that context must be an Activity.
        ActivityCompat.requestPermissions((Activity) this.presenter.context, new String[]{"android.permission.READ_PHONE_STATE"}, 99);
        this.presenter.completeRegistration(this.firstValue, this.secondValue, this.thirdValue, this.presenter.uploadUri1, this.presenter.uploadUri2, this.presenter.uploadUri3, this.presenter.uploadUri4, this.presenter.uploadUri5);
    }
}
