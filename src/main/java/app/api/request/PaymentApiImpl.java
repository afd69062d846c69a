/*
 * Captures a payment through an OrderApiClient made without an event bus. It logs first, then
 * passes the request's toEncryptedJson result to capturePayment.
 */
package app.api.request;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.rest.OrderApiClient;

public class PaymentApiImpl implements PaymentApi {
    private OrderApiClient service;

    private String tag = PaymentApiImpl.class.getName();


    public PaymentApiImpl() {
        service = new OrderApiClient();
    }


    public void capturePayment(CapturePaymentRequest getCapturePaymentRequest) {
        // getClass() logs the runtime type, so a subclass of CapturePaymentRequest shows its own
        // name. A null request fails here, before anything is sent.
        Logger.log(tag, "Model: "+getCapturePaymentRequest.getClass().getSimpleName());
        Logger.log(tag, "Encry: "+getCapturePaymentRequest.toEncryptedJson(getCapturePaymentRequest).toString());
        service.capturePayment(getCapturePaymentRequest.toEncryptedJson(getCapturePaymentRequest));

    }
}
