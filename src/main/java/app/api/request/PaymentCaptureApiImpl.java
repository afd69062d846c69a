/*
 * Captures a payment through an OrderApiClient made without an event bus. It logs first, then
 * passes the request's toEncryptedJson JsonObject to capturePayment.
 */
package app.api.request;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.rest.OrderApiClient;

public class PaymentCaptureApiImpl implements PaymentCaptureApi {
    private OrderApiClient service;

    private String tag = PaymentCaptureApiImpl.class.getName();


    public PaymentCaptureApiImpl() {
        service = new OrderApiClient();
    }


    public void capturePayment(CapturePaymentRequest getCapturePaymentRequest) {
        // Logs the declared class name rather than the runtime one, so this line reads the same
        // for a subclass instance and does not touch the request object.
        Logger.log(tag, "Model: " + CapturePaymentRequest.class.getSimpleName());
        Logger.log(tag, "Encry: " + getCapturePaymentRequest.toEncryptedJson(getCapturePaymentRequest).toString());
        service.capturePayment(getCapturePaymentRequest.toEncryptedJson(getCapturePaymentRequest));

    }
}
