/*
 * Adapts checkout request models to the string-taking requests inherited from RestRequests: each
 * method encodes its model with the model's own toEncryptedJson and passes that text on.
 */
package app.api.request;

import com.elrotra.model.entities.CheckValidityForDeliveryRequest;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetails;
import com.elrotra.model.entities.UpdateProfileOTPRequest;
import com.elrotra.model.rest.RestRequests;

/**
 * RestRequests taking the checkout's request models; updateCustomerInfo is RestClient2's.
 */
public class ApiClient extends RestRequests {

    public void checkValidityForDelivery(CheckValidityForDeliveryRequest model) {
        checkValidityForDelivery(model.toEncryptedJson(model));
    }

    /**
     * Builds the model from plain values: storeId 12 and orderTotal 450.0 become one model, which
     * is sent as its encrypted JSON.
     */
    public void getOrderTypeDeliveryChargeAndPaymentDetails(int storeId, double orderTotal) {
        GetOrderTypeDeliveryChargeAndPaymentDetails model = new GetOrderTypeDeliveryChargeAndPaymentDetails();
        model.setStoreId(storeId);
        model.setOrderTotal(orderTotal);
        getOrderTypeDeliveryChargeAndPaymentDetails(model.toEncryptedJson(model));
    }

    public void updateProfileOTP(UpdateProfileOTPRequest model) {
        getUpdateProfileOtp(model.toEncryptedJson(model));
    }
}
