/*
 * Callbacks a checkout presenter drives on the order confirmation screen: an offline notice, a
 * country picker, checkout error, progress and content states, and one result callback each for
 * the delivery check, the delivery charge and payment details, the OTP request and the customer
 * info update.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Order confirmation callbacks: delivery check, delivery charge, and the mobile number update
 * dialog (OTP, update, skip through onContactDialogSkipped).
 */
public interface ConfirmOrderView extends BaseView {

    void showNoInternet();

    void showCountryPicker();

    void onContactDialogSkipped();

    void showCheckoutError(String message);

    void showCheckoutProgress();

    void showCheckoutContent();

    void onCustomerInfoUpdated(UpdateCustomerInfoResponse response);

    void showDeliveryCharge(GetOrderTypeDeliveryChargeAndPaymentDetailsResponse response);

    void showDeliveryValidity(CheckValidityForDeliveryResponse response);

    void showOtpResult(UpdateProfileOTPResponse response);

    /**
     * This is a separate hook from BaseView's hideProgress and hideLoading.
     */
    void hideProgressDialog();
}
