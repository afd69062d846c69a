/*
 * Sends a payment capture request and turns replies on the default EventBus into view calls. A
 * CapturePaymentResponse reports the capture, while ApiError and HttpError hide loading and show a
 * message. Events arrive only between register and unregister.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.mone.callbacks.PaymentCaptureView;

import app.api.request.PaymentCaptureApiImpl;
import app.api.base.mvp.presenter.BasePresenter;

public class CapturePaymentPresenter implements BasePresenter {

    private static final String TAG = "l";
    private final PaymentCaptureView view;
    private final PaymentCaptureApiImpl paymentCaptureApi = new PaymentCaptureApiImpl();
    private final de.greenrobot.event.EventBus eventBus;

    public CapturePaymentPresenter(PaymentCaptureView view) {
        this.view = view;
        this.eventBus = de.greenrobot.event.EventBus.getDefault();
    }

    public void capturePayment(CapturePaymentRequest request) {
        Logger.debug(TAG, "CapturePaymentRequest()");
        view.showLoading();
        paymentCaptureApi.capturePayment(request);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public void onEvent(CapturePaymentResponse capturePaymentResponse) {
        Logger.debug(TAG, "onEvent (CapturePaymentResponse)");
        view.hideLoading();
        view.onPaymentCaptured(capturePaymentResponse);
    }

    public void register() {
        eventBus.register(this);
    }

    public void onEvent(ApiError apiErr) {
        Logger.debug(TAG, "onEvent ApiError()");
        Logger.debug(TAG, "getApiUrlCode(): " + apiErr.getApiUrlCode());
        Logger.debug(TAG, "getStatusCode(): " + apiErr.getStatusCode());
        Logger.debug(TAG, "getMessage(): " + apiErr.getMessage());

        view.hideLoading();

        // For API url code 118 no message is shown. Status 103 on that call shows payment progress
        // instead, and any other status only leaves loading hidden. Every other url code shows the
        // error message.
        switch (apiErr.getApiUrlCode()) {
            case 118:
                if (apiErr.getStatusCode() == 103) {
                    view.showPaymentProgress();
                }
                break;
        }
        if (apiErr.getApiUrlCode() != 118) {
            view.showMessage(apiErr.getMessage());
        }
    }

    public void onEvent(HttpError error) {
        Logger.debug(TAG, "onEvent httpError");

        view.hideLoading();
        // The message text comes from the HttpError, resolved against the view's activity.
        view.showMessage(error.getErrorMessage(view.getActivity()));
    }
}
