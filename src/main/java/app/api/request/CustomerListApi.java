/*
 * Sends customer-list and filter requests through one MerchantApiClient built from the given
 * EventBus. Each request is first turned into a JsonObject by its own toEncryptedJson.
 */
package app.api.request;

import com.elrotra.model.entities.CustomerListRequest;
import com.elrotra.model.entities.FilterCustomerRequest;
import com.elrotra.model.rest.MerchantApiClient;

import de.greenrobot.event.EventBus;

public class CustomerListApi implements CustomerListContract {
    private MerchantApiClient service;
    private String tag = PlaceInquiryApiImpl.class.getName();

    public CustomerListApi(EventBus eventBus) {
        service = new MerchantApiClient(eventBus);
    }

     public void listCustomers(CustomerListRequest model) {
         com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
         service.getCustomerList(jModel);
     }

    /**
     * The filter JsonObject is handed to the client's sendMessageToCustomer method. A null model
     * throws NullPointerException first.
     */
    public void filterCustomers(FilterCustomerRequest model) {
        com.google.gson.JsonObject jModel = model.toEncryptedJson(model);
        service.sendMessageToCustomer(jModel);
    }
}
