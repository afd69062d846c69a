/*
 * Callbacks for capturing a payment: a progress signal, then the capture response.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.CapturePaymentResponse;

import app.api.mvp.view.base.BaseView;

public interface PaymentCaptureView extends BaseView {

    void showPaymentProgress();

    void onPaymentCaptured(CapturePaymentResponse response);
}
