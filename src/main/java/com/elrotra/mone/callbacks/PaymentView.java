/*
 * Callbacks for a payment flow that receives both an authorization response and a capture
 * response, with progress show and hide and a no-internet signal.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.AuthorizeDotNetResponce;
import com.elrotra.model.entities.CapturePaymentResponse;

import app.api.mvp.view.base.BaseView;

public interface PaymentView extends BaseView {

    void showPaymentProgress();

    void onAuthorized(AuthorizeDotNetResponce response);

    void hideProgress();

    void onPaymentCaptured(CapturePaymentResponse response);

    void showNoInternet();
}
