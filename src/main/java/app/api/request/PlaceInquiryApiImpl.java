/*
 * Places an inquiry by passing the request's toEncryptedJson JsonObject to placeInquiry on a
 * RestRequests client made without an event bus.
 */
package app.api.request;

import com.elrotra.model.entities.PlaceInquiryRequest;
import com.elrotra.model.rest.RestRequests;

public class PlaceInquiryApiImpl implements PlaceInquiryApi{
    private RestRequests service;

    public PlaceInquiryApiImpl( ) {
        service = new RestRequests();
    }

    public void placeInquiry(PlaceInquiryRequest placeInquiryRequest) {
        service.placeInquiry(placeInquiryRequest.toEncryptedJson(placeInquiryRequest));

    }
}
