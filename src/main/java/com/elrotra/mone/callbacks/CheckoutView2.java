package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPResponse;

import app.api.mvp.view.base.BaseView;

/**
 * Order confirmation callbacks: delivery check, delivery charge, and the mobile number update
 * dialog (OTP, update, skip through showCheckoutEnd).
 */
public interface CheckoutView2 extends BaseView {

    void showNoInternet();

    void showCheckoutStart();

    void showCheckoutEnd();

    void showCheckoutError(String message);

    void showRetry();

    void showEmptyCart();

    void showCustomerUpdate(UpdateCustomerInfoResponse response);

    void showDeliveryCharge(GetOrderTypeDeliveryChargeAndPaymentDetailsResponse response);

    void showDeliveryValidity(CheckValidityForDeliveryResponse response);

    void showOtpResult(UpdateProfileOTPResponse response);

    void hideProgressDialog();
}
