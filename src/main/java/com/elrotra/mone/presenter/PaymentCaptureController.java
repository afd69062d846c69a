package com.elrotra.mone.presenter;

import app.api.base.mvp.presenter.BasePresenter;
import app.api.request.PaymentApiImpl;
import com.elrotra.framework.utils.Logger;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.mone.callbacks.PaymentView;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AuthorizeDotNetResponce;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.HttpError;

/**
 * Presenter for the authorizing payment
 */
public class PaymentCaptureController implements BasePresenter {

    private final static String TAG = "c";

    private final PaymentView view;
    private final de.greenrobot.event.EventBus eventBus;
    private final PaymentApiImpl requestService = new PaymentApiImpl();

    /**
     * Constructor
     *
     * @param view The payment view
     */
    public PaymentCaptureController(PaymentView view) {
        this.view = view;
        // This presenter does not create its own bus, unlike ReviewPresenter; requestService is
        // also built without one.
        eventBus = de.greenrobot.event.EventBus.getDefault();
    }

    /**
     * Calls the api service to capture the payment
     *
     * @param request The request object
     */

    public void capturePayment(CapturePaymentRequest request) {
        // When offline, no request is sent and showNoInternet is called instead of showError.
        Logger.debug(TAG, "CapturePaymentRequest()");
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showProgress();
            requestService.capturePayment(request);

        } else {
            view.showNoInternet();
        }

    }

    /**
     * Unregisters from the event bus
     */
    public void unregister() {
        eventBus.unregister(this);
    }


    /**
     * Event Bus Handler has received AuthorizeDotNetResponce
     *
     * @param response The authorize response object
     */
    public void onEvent(AuthorizeDotNetResponce response) {
        Logger.debug(TAG, "onEvent (AuthorizeDotNetResponce)");
        view.hideProgress();
        view.onAuthorized(response);

    }

    /**
     * Event Bus Handler has received CapturePaymentResponse
     *
     * @param response The capture payment response object
     */
    public void onEvent(CapturePaymentResponse response) {
        Logger.debug(TAG, "onEvent (CapturePaymentResponse)");
        view.hideProgress();
        view.onPaymentCaptured(response);

    }

    /**
     * Registers with the event bus
     */
    public void register() {
        eventBus.register(this);
    }


    /**
     * EVENT-BUS Handler for Error
     *
     * @param error The api error object
     */
    public void onEvent(ApiError error) {
        // Progress is hidden first for every API error, including the special case below.
        view.hideProgress();

        // Only this exact pair, api url code 118 with status code 103, shows the payment progress
        // screen. Any other code shows the error message.
        if (error.getApiUrlCode() == 118 && error.getStatusCode() == 103) {
            view.showPaymentProgress();
        } else {

            view.showError(error.getMessage());
        }
    }

    /**
     * EVENT-BUS Handler for http error
     *
     * @param error The http error object
     */
    public void onEvent(HttpError error) {
        Logger.debug(TAG, "onEvent httpError");
        view.hideProgress();
        // The error text needs the view's context to be resolved.
        view.showError(error.getErrorMessage(view.getContext()));
    }


}
